/*
 * A row model for a two-type list: TYPE_FILTER rows carry a filter configuration and TYPE_VIDEO
 * rows carry a TvBean.
 */
package com.zalratec.vmnovel.ui.activity.main.classify;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalratec.vmnovel.data.entity.FilterConfBean;
import com.zalratec.vmnovel.data.entity.TvBean;

public class ClassifyResultEntity implements MultiItemEntity {
    public static final int TYPE_FILTER = 0;
    public static final int TYPE_VIDEO = 1;

    /**
     * Alias for TYPE_FILTER, which is 0.
     */
    public static int typeFactor() { return TYPE_FILTER; }
    /**
     * Alias for TYPE_VIDEO, which is 1.
     */
    public static int typeTv() { return TYPE_VIDEO; }

    public static class ItemType {
        public static final int videoType = TYPE_VIDEO;
    }

    private final int itemType;
    /**
     * Null until set. TYPE_VIDEO rows leave it unset unless a caller fills it.
     */
    private FilterConfBean filterConf;
    private TvBean tvBean = new TvBean();

    public ClassifyResultEntity(int itemType) { this.itemType = itemType; }

    @Override
    public int getItemType() { return itemType; }

    public FilterConfBean getFilterConf() { return filterConf; }
    public void setFilterConf(FilterConfBean filterConf) { this.filterConf = filterConf; }
    public TvBean getTvBean() { return tvBean; }
    public void setTvBean(TvBean tvBean) { this.tvBean = tvBean; }
    /**
     * Same object as getTvBean.
     */
    public TvBean getVideoItem() { return tvBean; }
}
