/*
 * Delayed step posted by RankSubscriber; it moves to the UI thread to run AdapterSetter.
 */
package com.zalratec.vmnovel.ui.activity.main.rank

internal class RankPostRunnable(val subscriber: RankSubscriber, val rankData: com.zalratec.vmnovel.data.entity.rankBean) : Runnable {

    override fun run() {
        subscriber.fragment.activity!!.runOnUiThread(AdapterSetter(this))
    }

}
