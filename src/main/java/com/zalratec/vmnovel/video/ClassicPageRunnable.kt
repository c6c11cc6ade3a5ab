package com.zalratec.vmnovel.video

import com.zalratec.vmnovel.data.entity.onChangeClassicPage
import me.goldze.mvvmhabit.b.c_2

/**
 * Stateless singleton, so the same instance can be posted to a handler repeatedly.
 */
object ClassicPageRunnable : Runnable {
    override fun run() {
        c_2.a().a(onChangeClassicPage(4))
    }
}
