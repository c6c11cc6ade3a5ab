/*
 * Pairs a VideoBean with three int positions, album, pos and cur_pos, all 0 until set. videoData
 * starts null, and its getter returns the stored bean itself, so edits made through it change the
 * shared object.
 */
package com.zalratec.vmnovel.data.entity;

public class VideoBeanLish {
    private VideoBean videoData;
    private int album;
    private int pos;
    private int cur_pos;

    public VideoBean getVideoData() { return videoData; }
    public void setVideoData(VideoBean videoData) { this.videoData = videoData; }
    public int getAlbum() { return album; }
    public void setAlbum(int album) { this.album = album; }
    public int getPos() { return pos; }
    public void setPos(int pos) { this.pos = pos; }
    public int getCur_pos() { return cur_pos; }
    public void setCur_pos(int cur_pos) { this.cur_pos = cur_pos; }
}
