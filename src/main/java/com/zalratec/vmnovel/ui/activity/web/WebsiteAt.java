/*
 * Activity that shows a URL in a WebView, with a title bar, a progress bar and a bridge that
 * passes the keyboard height to the page. start() puts the URL and title into intent extras and
 * places the optional subscriber and the externalDownload flag in static fields. onCreate moves
 * the subscriber into the instance; initView and initData then wire up the views, settings and
 * clients. When the activity is destroyed, it notifies the subscriber with an empty string and
 * posts a coin refresh event.
 */
package com.zalratec.vmnovel.ui.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zalratec.vmnovel.BaseActivity;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonViews.TitleView;
import com.zalratec.vmnovel.utils.MLog;
import com.zalratec.vmnovel.utils.manager.EventManager;

import rx.Subscriber;

public class WebsiteAt extends BaseActivity {
    /**
     * Static handoff slot between start() and onCreate(); it holds at most one pending subscriber,
     * and a second start() before onCreate overwrites it.
     */
    public static Subscriber<String> callback;

    @Override
    public int getLayoutId() {
        return R.layout.at_website;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .reset()
                .navigationBarEnable(false)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public String getTitleText() {
        return "H5页面";
    }

    ProgressBar progressBar;
    WebView webView;
    String title;

    @Override
    public void initView() {
        // The "tpl_name" extra becomes the title bar text.
        title = getIntent().getStringExtra("tpl_name");
        webView = findViewById(R.id.ww_website);
        titleView = findViewById(R.id.titleView);
        titleView.setTitle(title);
        titleView.setOnClickLeftListener(new BackClickListener(WebsiteAt.this));
        titleView.setOnClickRightListener(new CloseClickListener(WebsiteAt.this));
        progressBar = findViewById(R.id.loading_progress);
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardHeightListener(WebsiteAt.this));

        // LOAD_NO_CACHE sends every load to the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new ProgressChromeClient(WebsiteAt.this));
        webView.setWebViewClient(new UrlWebViewClient(WebsiteAt.this));
        // The download listener is attached only when the static flag was true at the time of this
        // call.
        if (externalDownload) {
            webView.setDownloadListener(new ApkDownloadListener(WebsiteAt.this, WebsiteAt.this));
        }
    }

    /**
     * Static, so it is shared by every instance; the five-argument start() sets it from its
     * argument, and the four-argument start() always resets it to false.
     */
    public static Boolean externalDownload = false;
    boolean pageLoaded = false;
    TitleView titleView;
    // The subscriber handed to start() for this page; it is told when this page closes.
    Subscriber<String> pageCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Claims the pending subscriber and clears the static slot, so a later start() cannot
        // attach another page's subscriber to this one.
        pageCallback = callback;
        callback = null;
        super.onCreate(savedInstanceState);
    }

    public static void start(Context context, String url, String tpl_name, Boolean externalDownload, Subscriber<String>... subscribers) {
        // Only the first subscriber is used; if none is passed, the static slot is left unchanged.
        if (subscribers != null && subscribers.length > 0) {
            callback = subscribers[0];
        }
        Intent intent = new Intent(context, WebsiteAt.class);
        WebsiteAt.externalDownload = externalDownload;
        intent.putExtra("url", url);
        MLog.e("html::", url);
        intent.putExtra("tpl_name", tpl_name);
        context.startActivity(intent);
    }

    public static void start(Context context, String url, String tpl_name, Subscriber<String>... subscribers) {
        if (subscribers != null && subscribers.length > 0) {
            callback = subscribers[0];
        }
        Intent intent = new Intent(context, WebsiteAt.class);
        WebsiteAt.externalDownload = false;
        intent.putExtra("url", url);
        MLog.e("html::", url);
        intent.putExtra("tpl_name", tpl_name);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // An empty string is sent as the signal that this page closed.
        if (pageCallback != null)
            pageCallback.onNext("");
        // Removes the soft-input listener registered in initData.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
        EventManager.postRefreshCoinEvent();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps through WebView history first; default back handling runs only when
        // there is no history left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
