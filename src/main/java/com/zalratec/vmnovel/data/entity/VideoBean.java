/*
 * Holds a video record as a mutable bean: each private field has exactly one getter and one
 * setter, which read or write it with no checks. It is Serializable without a declared
 * serialVersionUID, so Java computes one from the class's shape. Adding, removing or retyping a
 * field or accessor changes that value, and copies serialized before the change then fail to read
 * back with InvalidClassException.
 */
package com.zalratec.vmnovel.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Every field has a default, so a no-argument constructor exists; unset text reads as empty and
 * numbers as 0.
 */
public class VideoBean implements Serializable {
    /**
     * album_num, video_id and video_channel are primitive ints, so no null can be stored and an
     * unset value reads as 0, the same as a real 0; code can't tell the two apart.
     */
    private int album_num = 0;
    private int video_id = 0;
    private int video_channel = 0;
    /**
     * Can be null, like new_album_name, unlike the other fields.
     */
    private List<String> video_tag;
    /**
     * score is text, not a number, so sorting on it compares characters: "9.5" sorts after "10.0"
     * because '9' follows '1'. Parse it before any numeric comparison.
     */
    private String score = "";
    private String clear = "";
    private String director = "";
    /**
     * update_time is a 32-bit int, so it can't hold a value above 2147483647.
     */
    private int update_time = 0;
    private String video_brief = "";
    private String video_name = "";
    private int video_read_num = 0;
    private String video_author = "";
    private String new_album_name;
    private String short_video = "";
    private String video_cover = "";
    private String video_channel_name = "";
    private String video_type = "";
    private String video_year = "";
    /**
     * video_region_id is text while video_id and user_id are ints, so match it with equals rather
     * than ==, which compares references.
     */
    private String video_region_id = "";
    private String starring = "";
    private String video_language = "";
    private int video_is_action = 0;
    private String user_cover = "";
    private String user_name = "";
    private int user_id = 0;
    private String desc = "";

    public int getAlbum_num() { return album_num; }
    public void setAlbum_num(int album_num) { this.album_num = album_num; }
    public int getVideo_id() { return video_id; }
    public void setVideo_id(int video_id) { this.video_id = video_id; }
    public int getVideo_channel() { return video_channel; }
    public void setVideo_channel(int video_channel) { this.video_channel = video_channel; }
    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this bean
     * too.
     */
    public List<String> getVideo_tag() { return video_tag; }
    /**
     * Keeps the caller's list by reference; later edits the caller makes to it show through
     * getVideo_tag.
     */
    public void setVideo_tag(List<String> video_tag) { this.video_tag = video_tag; }
    public String getScore() { return score; }
    /**
     * Like every String setter here, this stores null as given, and the matching getter then
     * returns null instead of the empty default, so callers that pass null give up that guarantee.
     */
    public void setScore(String score) { this.score = score; }
    public String getClear() { return clear; }
    public void setClear(String clear) { this.clear = clear; }
    public String getDirector() { return director; }
    public void setDirector(String director) { this.director = director; }
    public int getUpdate_time() { return update_time; }
    public void setUpdate_time(int update_time) { this.update_time = update_time; }
    public String getVideo_brief() { return video_brief; }
    public void setVideo_brief(String video_brief) { this.video_brief = video_brief; }
    public String getVideo_name() { return video_name; }
    public void setVideo_name(String video_name) { this.video_name = video_name; }
    public int getVideo_read_num() { return video_read_num; }
    public void setVideo_read_num(int video_read_num) { this.video_read_num = video_read_num; }
    public String getVideo_author() { return video_author; }
    public void setVideo_author(String video_author) { this.video_author = video_author; }
    public String getNew_album_name() { return new_album_name; }
    public void setNew_album_name(String new_album_name) { this.new_album_name = new_album_name; }
    public String getShort_video() { return short_video; }
    public void setShort_video(String short_video) { this.short_video = short_video; }
    public String getVideo_cover() { return video_cover; }
    public void setVideo_cover(String video_cover) { this.video_cover = video_cover; }
    public String getVideo_channel_name() { return video_channel_name; }
    public void setVideo_channel_name(String video_channel_name) { this.video_channel_name = video_channel_name; }
    public String getVideo_type() { return video_type; }
    public void setVideo_type(String video_type) { this.video_type = video_type; }
    public String getVideo_year() { return video_year; }
    public void setVideo_year(String video_year) { this.video_year = video_year; }
    public String getVideo_region_id() { return video_region_id; }
    public void setVideo_region_id(String video_region_id) { this.video_region_id = video_region_id; }
    public String getStarring() { return starring; }
    public void setStarring(String starring) { this.starring = starring; }
    public String getVideo_language() { return video_language; }
    public void setVideo_language(String video_language) { this.video_language = video_language; }
    public int getVideo_is_action() { return video_is_action; }
    public void setVideo_is_action(int video_is_action) { this.video_is_action = video_is_action; }
    public String getUser_cover() { return user_cover; }
    public void setUser_cover(String user_cover) { this.user_cover = user_cover; }
    public String getUser_name() { return user_name; }
    public void setUser_name(String user_name) { this.user_name = user_name; }
    public int getUser_id() { return user_id; }
    public void setUser_id(int user_id) { this.user_id = user_id; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
}
