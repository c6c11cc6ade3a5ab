/*
 * Lets any part of the app raise a notification without holding a reference to the receivers.
 * Subscribers must be registered on the matching default bus, EventBus or RxBus, to receive an
 * event, and anything listening on the other bus will not see it. The class keeps no state of its
 * own. Its only side effect besides posting is the stored red-dot preference.
 */
package com.zalratec.vmnovel.utils.manager;

import com.zalratec.vmnovel.data.entity.AccChangeEvent;
import com.zalratec.vmnovel.data.entity.ChangeScPageEvent;
import com.zalratec.vmnovel.data.entity.ChannelBean;
import com.zalratec.vmnovel.data.entity.FontDownloadEvent;
import com.zalratec.vmnovel.data.entity.LoginInOrOutEvent;
import com.zalratec.vmnovel.data.entity.RecreateReadEvent;
import com.zalratec.vmnovel.data.entity.RedDotFlagEvent;
import com.zalratec.vmnovel.data.entity.RefreshCoinEvent;
import com.zalratec.vmnovel.data.entity.RefreshCollectionListEvent;
import com.zalratec.vmnovel.data.entity.ShareSuccessEvent;
import com.zalratec.vmnovel.data.entity.ShowChapterAdEvent;
import com.zalratec.vmnovel.data.entity.UpdateShuJiaEvent;
import com.zalratec.vmnovel.data.entity.UpdateTabEvent;
import com.zalratec.vmnovel.data.entity.UpgradeDownloadEvent;
import com.zalratec.vmnovel.data.entity.UpgradeFailEvent;
import com.zalratec.vmnovel.data.entity.UpgradeRESULTEVENT;

import java.util.List;

import me.goldze.mvvmhabit.bus.RxBus;

import org.greenrobot.eventbus.EventBus;

/**
 * Each method wraps its arguments in an event and posts it. Login, account, bookshelf and red-dot
 * events go through RxBus rather than EventBus.
 */
public class EventManager {
    /**
     * 通知页面切换
     */
    public static void postChangeScPageEvent(int page) {
        // The page index travels inside the event for ChangeScPageEvent subscribers on the default
        // EventBus.
        EventBus.getDefault().post(new ChangeScPageEvent(page));
    }

    /**
     * 通知阅读器重新创建
     */
    public static void postRecreateReadEvent() {
        EventBus.getDefault().post(new RecreateReadEvent());
    }

    /**
     * 通知刷新金币数量
     */
    public static void postRefreshCoinEvent() {
        EventBus.getDefault().post(new RefreshCoinEvent());
    }

    /**
     * 分享成功事件
     */
    public static void postShareSuccessEvent() {
        EventBus.getDefault().post(new ShareSuccessEvent());
    }

    /**
     * 通知更新频道标签
     */
    public static void postUpdateTabEvent(List<ChannelBean> chs) {
        // Subscribers get the channel list inside UpdateTabEvent.
        EventBus.getDefault().post(new UpdateTabEvent(chs));
    }

    /**
     * 通知登录或者登出
     */
    public static void postLoginEvent(boolean isLogin) {
        // Posted via RxBus, not EventBus, like the account, bookshelf and red-dot events.
        RxBus.getDefault().post(new LoginInOrOutEvent(isLogin));
    }

    /**
     * 通知字体文件下载进度
     */
    public static void postFontDownloadProgress(String name, int progress) {
        // Posted once per progress report, carrying the font name so subscribers can tell apart
        // parallel downloads.
        EventBus.getDefault().post(new FontDownloadEvent(name, progress));
    }

    /**
     * The three upgrade methods post an event object built by the caller instead of constructing
     * one here.
     */
    public static void postUpgradeFailEvent(UpgradeFailEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void postUpgradeRESULTEVENT(UpgradeRESULTEVENT event) {
        EventBus.getDefault().post(event);
    }

    public static void postUpgradeDownloadEvent(UpgradeDownloadEvent upgradeDownloadEvent) {
        EventBus.getDefault().post(upgradeDownloadEvent);
    }
    //账号切换，更新页面信息
    public static void postAccChangeEvent(String uid) {
        // Goes to RxBus, so EventBus subscribers do not receive account changes.
        RxBus.getDefault().post(new AccChangeEvent(uid));
    }

    public static void postShowChapterAdEvent(String value) {
        // The string value is carried inside ShowChapterAdEvent for its subscribers.
        EventBus.getDefault().post(new ShowChapterAdEvent(value));
    }

    public static void refreshCollectionList() {
        EventBus.getDefault().post(new RefreshCollectionListEvent());
    }

    /**
     * Posts a bookshelf update without type or status; the overload below carries both.
     */
    public static void postUpdateShuJiaEvent() {
        RxBus.getDefault().post(new UpdateShuJiaEvent());
    }

    public static void postUpdateShuJiaEvent(int type, boolean status) {
        RxBus.getDefault().post(new UpdateShuJiaEvent(type, status));
    }

    /**
     * 发送更新阅读红点状态事件
     *
     * @param key      阅读红点key
     * @param isShowD  是否显示红点
     */
    public static void postRedDotFlagEvent(String key, boolean isShowD ){
        // The flag is saved before posting, so a subscriber that reads the stored value when it
        // gets the event already sees the new state.
        PrefsManager.setRedDotNotify(key, isShowD);
        RxBus.getDefault().post(new RedDotFlagEvent(key,isShowD));
    }
}
