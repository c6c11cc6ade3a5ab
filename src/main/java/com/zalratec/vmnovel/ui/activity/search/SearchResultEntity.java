/*
 * A search list row that may carry a video, a nav video item or a whole search response, each null
 * until set. SearchResultAdp reads navVideoItem on type 0 and searchResult on type 1.
 * SearchResultFgAdp reads videoBean.
 */
package com.zalratec.vmnovel.ui.activity.search;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalratec.vmnovel.data.entity.NavVideoItemBean;
import com.zalratec.vmnovel.data.entity.SearchResultResp;
import com.zalratec.vmnovel.data.entity.VideoBean;

public class SearchResultEntity implements MultiItemEntity {
    private final int itemType;
    private VideoBean videoBean;
    private NavVideoItemBean navVideoItem;
    private SearchResultResp searchResult;

    public SearchResultEntity(int itemType) { this.itemType = itemType; }

    @Override
    public int getItemType() { return itemType; }

    public VideoBean getVideoBean() { return videoBean; }
    public void setVideoBean(VideoBean videoBean) { this.videoBean = videoBean; }
    /**
     * getVideo and setVideo share the videoBean field.
     */
    public VideoBean getVideo() { return videoBean; }
    public void setVideo(VideoBean video) { this.videoBean = video; }
    public NavVideoItemBean getNavVideoItem() { return navVideoItem; }
    public void setNavVideoItem(NavVideoItemBean navVideoItem) { this.navVideoItem = navVideoItem; }
    /**
     * getVideoItem and setVideoItem share the navVideoItem field.
     */
    public NavVideoItemBean getVideoItem() { return navVideoItem; }
    public void setVideoItem(NavVideoItemBean videoItem) { this.navVideoItem = videoItem; }
    public SearchResultResp getSearchResult() { return searchResult; }
    public void setSearchResult(SearchResultResp searchResult) { this.searchResult = searchResult; }
}
