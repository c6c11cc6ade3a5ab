/*
 * Applies a classic-page change event to the home activity. It redraws the current page only when
 * the home activity is the one in front.
 */
package com.zalratec.vmnovel.ui.activity.main

import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.onChangeClassicPage
import com.zalratec.vmnovel.utils.MLog
import io.reactivex.functions.Consumer

class PageChangeConsumer(private val home: HomeAt) : Consumer<onChangeClassicPage> {
    override fun accept(pageChange: onChangeClassicPage?) {
        // The !! throws on a null event before any state changes.
        MLog.e("subscribeEvent", pageChange!!.pos)
        home.setClassicPage(pageChange!!.pos)
        if (XsApp.curActivity == XsApp.HomeContext) {
            home.showPage(home.currentPage())
        }
    }
}
