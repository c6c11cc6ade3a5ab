/*
 * Consumer for share events that discards every event it receives.
 */
package com.zalratec.vmnovel.ui.activity.main

import com.zalratec.vmnovel.data.entity.ShareEvent
import io.reactivex.functions.Consumer

object ShareEventNoopConsumer : Consumer<ShareEvent> {
    override fun accept(t: ShareEvent?) {
    }
}
