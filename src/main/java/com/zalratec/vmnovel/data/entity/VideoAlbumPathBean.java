/*
 * Holds url, webUrl and relink_url, which start as null, and an int origin that starts at 0; the
 * getters and setters only read and write the fields, with no checks or conversion.
 */
package com.zalratec.vmnovel.data.entity;

public class VideoAlbumPathBean {
    private String url;
    private int origin;
    private String webUrl;
    private String relink_url;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public int getOrigin() { return origin; }
    public void setOrigin(int origin) { this.origin = origin; }
    public String getWebUrl() { return webUrl; }
    public void setWebUrl(String webUrl) { this.webUrl = webUrl; }
    public String getRelink_url() { return relink_url; }
    public void setRelink_url(String relink_url) { this.relink_url = relink_url; }
}
