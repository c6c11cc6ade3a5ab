// Stand-in for the XBanner library (not served): a ViewPager of the banner items, each page inflated from the given layout and filled by the app's loader.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows only the pages, with no indicator dots or tip text as the library draws.
 */
public class XBanner extends FrameLayout {
    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private static final long INTERVAL = 5000;
    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<View, Integer> pages = new HashMap<>();
    private List<?> data = new ArrayList<>();
    private int layoutRes;
    private boolean autoPlay = true;
    private OnItemClickListener clickListener;
    private XBannerAdapter loader;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Jumps from the last page straight back to the first here, while the library loops on
            // by repeating pages.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size());
            handler.postDelayed(this, INTERVAL);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAutoPlayAble(boolean autoPlay) {
        this.autoPlay = autoPlay;
        schedule();
    }

    public void setBannerData(@LayoutRes int layoutRes, List<?> models) {
        this.layoutRes = layoutRes;
        data = models;
        pages.clear();
        pager.setAdapter(new Pages());
        schedule();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void loadImage(XBannerAdapter adapter) {
        loader = adapter;
        for (Map.Entry<View, Integer> page : pages.entrySet()) bind(page.getKey(), page.getValue());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private void schedule() {
        handler.removeCallbacks(next);
        if (autoPlay && data.size() > 1 && isAttachedToWindow()) handler.postDelayed(next, INTERVAL);
    }

    private void bind(View page, int position) {
        if (loader != null) loader.loadBanner(this, data.get(position), page, position);
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = LayoutInflater.from(getContext()).inflate(layoutRes, container, false);
            page.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onItemClick(XBanner.this, data.get(position), v, position);
            });
            container.addView(page);
            pages.put(page, position);
            bind(page, position);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            pages.remove(object);
        }
    }
}
