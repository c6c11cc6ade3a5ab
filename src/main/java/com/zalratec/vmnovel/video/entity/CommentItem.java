/*
 * A row model for the multi-type list adapters. Its type is fixed at construction and returned by
 * getItemType, and the row carries an optional comment and video bean.
 */
package com.zalratec.vmnovel.video.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalratec.vmnovel.data.entity.CommentBean;
import com.zalratec.vmnovel.data.entity.VideoBean;

public class CommentItem implements MultiItemEntity {
    private final int itemType;
    private CommentBean comment;
    private VideoBean videoBean;

    public CommentItem(int itemType) { this.itemType = itemType; }

    @Override
    public int getItemType() { return itemType; }

    public CommentBean getComment() { return comment; }
    public void setComment(CommentBean comment) { this.comment = comment; }
    /**
     * Writes the same field as setComment.
     */
    public void setBean(CommentBean bean) { this.comment = bean; }
    public VideoBean getVideoBean() { return videoBean; }
    public void setVideoBean(VideoBean videoBean) { this.videoBean = videoBean; }
}
