/*
 * Holds page and event label strings, split into plain pages, search events, ad placements and
 * book caching. The fields are public static but not final, so any code can reassign a label and
 * every later reader sees the new value. Because they are not compile-time constants, readers
 * fetch them at runtime instead of inlining them.
 */
package com.zalratec.vmnovel;

/**
 * 埋点常量
 */
public class PageNames {

    public static String splashPage                 = "开屏页";

    public static String topicDetailPage            = "专题详情";

    public static String mePage                     = "我的";

    public static String homePage                   = "首页";

    public static String searchPage                 = "搜索页";

    public static String searchKeyword              = "搜索-关键词";

    public static String searchNoResult             = "搜索-无结果";

    public static String searchFirstNoExactMatch    = "搜索-首条无精确命中";

    public static String searchHotRankBooks         = "搜索-热门搜索书籍排行";

    public static String searchDirectRank           = "搜索-直接搜索排行";

    /**
     * The ad-prefixed labels from here to adUnknown name ad placements, kept apart from the page
     * and search labels above.
     */
    public static String adSplash             = "广告开屏";

    public static String adBookShelfBanner    = "广告书架banner";

    public static String adBookShelfInfoFlow  = "广告书架信息流";

    public static String adBookCityInfoFlow   = "广告书城信息流";

    public static String adReadMiddle         = "广告阅读章节中";

    public static String adReadEnd            = "广告阅读章节尾";

    public static String adReadBottomBanner   = "广告阅读底部banner";

    public static String adRewardVideo        = "广告激励视频";

    public static String adUnknown            = "广告未知";

    public static String bookCache            = "书籍缓存";

    public void reset() {
    }


}
