/*
 * A row model for a multi-type list. Its type is fixed at construction and its video stays null
 * until set.
 */
package com.zalratec.vmnovel.ui.activity.main.rank.childview;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalratec.vmnovel.data.entity.VideoBean;

public class RankItem implements MultiItemEntity {
    private final int type;
    private VideoBean video;

    public RankItem(int type) { this.type = type; }

    @Override
    public int getItemType() { return type; }

    public VideoBean getVideo() { return video; }
    public void setVideo(VideoBean video) { this.video = video; }
}
