/*
 * Posts an onChangeClassicPage event with argument 4 on the default RxBus whenever it runs.
 */
package com.zalratec.vmnovel.video

import com.zalratec.vmnovel.data.entity.onChangeClassicPage
import me.goldze.mvvmhabit.bus.RxBus

object ClassicPageRunnable : Runnable {
    override fun run() {
        RxBus.getDefault().post(onChangeClassicPage(4))
    }
}
