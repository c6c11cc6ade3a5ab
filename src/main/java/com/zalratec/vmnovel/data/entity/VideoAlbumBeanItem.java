/*
 * One album entry: album_name and play_url start as empty text and are read and written through
 * plain getters and setters that also accept null.
 */
package com.zalratec.vmnovel.data.entity;

public class VideoAlbumBeanItem {
    private String album_name = "";
    private String play_url = "";

    public String getAlbum_name() { return album_name; }
    public void setAlbum_name(String album_name) { this.album_name = album_name; }
    public String getPlay_url() { return play_url; }
    public void setPlay_url(String play_url) { this.play_url = play_url; }
}
