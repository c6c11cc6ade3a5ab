package com.zalratec.vmnovel.video.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalratec.vmnovel.data.entity.VideoAlbumBean;
import com.zalratec.vmnovel.data.entity.VideoBean;

public class VideoResultEntity implements MultiItemEntity {
    private final int itemType;
    private VideoBean videoBean;
    private VideoAlbumBean albumBean;

    public VideoResultEntity(int itemType) { this.itemType = itemType; }

    @Override
    public int getItemType() { return itemType; }

    public VideoBean getVideoBean() { return videoBean; }
    public void setVideoBean(VideoBean videoBean) { this.videoBean = videoBean; }
    public VideoAlbumBean getAlbumBean() { return albumBean; }
    public void setAlbumBean(VideoAlbumBean albumBean) { this.albumBean = albumBean; }
}
