package com.zalratec.vmnovel.video.entity;

import com.zalratec.vmnovel.data.entity.VideoAlbumBean;

/** A row of the video detail list; it is a CommentItem so the row listeners and the span lookup take it. */
public class VideoResultEntity extends CommentItem {
    private VideoAlbumBean albumBean;

    public VideoResultEntity(int itemType) { super(itemType); }

    public VideoAlbumBean getAlbumBean() { return albumBean; }
    public void setAlbumBean(VideoAlbumBean albumBean) { this.albumBean = albumBean; }
}
