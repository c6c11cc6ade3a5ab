/*
 * A row model for a multi-type list, whose item type is fixed when the row is built.
 */
package com.zalratec.vmnovel.ui.activity.main.classic.childview;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalratec.vmnovel.data.entity.TvBannerBean;
import com.zalratec.vmnovel.data.entity.TvBean;

import java.util.ArrayList;

public class ClassicOtherResultEntity implements MultiItemEntity {
    /**
     * Named type codes. title and block both give 1, and tvInfo and video both give 2, so each
     * pair picks the same layout.
     */
    public static class ItemType {
        public static int banner() { return 0; }
        public static int title() { return 1; }
        public static int block() { return 1; }
        public static int tvInfo() { return 2; }
        public static int video() { return 2; }
    }

    private final int itemType;
    /**
     * name starts empty and tvBean starts as a fresh TvBean. bannerList stays null until it is
     * set.
     */
    private String name = "";
    private int index;
    private TvBean tvBean = new TvBean();
    private ArrayList<TvBannerBean> bannerList;

    public ClassicOtherResultEntity(int itemType) { this.itemType = itemType; }

    @Override
    public int getItemType() { return itemType; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    /**
     * Same value as getName.
     */
    public String getTitle() { return name; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public TvBean getTvBean() { return tvBean; }
    public void setTvBean(TvBean tvBean) { this.tvBean = tvBean; }
    public ArrayList<TvBannerBean> getBannerList() { return bannerList; }
    public void setBannerList(ArrayList<TvBannerBean> bannerList) { this.bannerList = bannerList; }
    /**
     * Same list as getBannerList.
     */
    public ArrayList<TvBannerBean> getBanners() { return bannerList; }
}
