/*
 * All public loaders go through display, which initialises the shared ImageLoader on its first use
 * and then passes it the URL, the view and an option set. Every option set caches in memory and on
 * disk. plain and circle are built once, on first use, while loadBanner with a positive radius
 * builds a new rounded set on every call. loadBookCover and loadImg behave identically.
 */
package com.zalratec.vmnovel.utils.imgloader

import android.widget.ImageView
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer

/** Loads remote images into views in the background (universal-image-loader); a failed load leaves the view as it was. */
object ImgLoader {
    /**
     * A new builder on each call, so adding a displayer never changes plain or circle.
     */
    private fun options(): DisplayImageOptions.Builder =
            DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)

    private val plain by lazy { options().build() }
    private val circle by lazy { options().displayer(CircleBitmapDisplayer()).build() }

    private fun display(iv: ImageView, url: String?, opts: DisplayImageOptions) {
        val loader = ImageLoader.getInstance()
        if (!loader.isInited) {
            // The configuration is built from the application context, so the loader does not hold
            // on to the view's activity.
            loader.init(ImageLoaderConfiguration.createDefault(iv.context.applicationContext))
        }
        loader.displayImage(url, iv, opts)
    }

    @JvmStatic
    fun loadBookCover(iv: ImageView, url: String?) = display(iv, url, plain)

    @JvmStatic
    fun loadImg(iv: ImageView, url: String?) = display(iv, url, plain)

    @JvmStatic
    fun loadCircleImg(iv: ImageView, url: String?) = display(iv, url, circle)

    /** radius > 0 rounds the corners by that many pixels. */
    @JvmStatic
    fun loadBanner(iv: ImageView, url: String?, radius: Int) =
            display(iv, url, if (radius > 0) options().displayer(RoundedBitmapDisplayer(radius)).build() else plain)
}
