/*
 * Holds an int status starting at 0 plus intro and url text starting empty; the setters also store
 * null, which drops those empty defaults.
 */
package com.zalratec.vmnovel.data.entity;

public class check_integrity_class {
    private int status;
    private String intro = "";
    private String url = "";

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getIntro() { return intro; }
    public void setIntro(String intro) { this.intro = intro; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
