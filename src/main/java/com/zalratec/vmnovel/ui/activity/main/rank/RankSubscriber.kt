/*
 * Handles the rank API response. Raw JSON is logged, and a successful rankBean schedules
 * RankPostRunnable on the ViewPager 500 ms later. Failures go only to the base class.
 */
package com.zalratec.vmnovel.ui.activity.main.rank

import androidx.viewpager.widget.ViewPager
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.rankBean
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.utils.MLog

class RankSubscriber(val fragment: RankFragment) : SimpleObserver<com.zalratec.vmnovel.data.entity.rankBean>() {
    override fun onJsonData(data: String) {
        super.onJsonData(data)
        MLog.e("onJsonData", data)
    }

    override fun onSuccess(t: rankBean) {
        super.onSuccess(t)
        // Only build the pager once; later results are ignored
        if (fragment.adapter == null)
            // postDelayed runs the runnable on the main thread, so its runOnUiThread call runs
            // AdapterSetter there at once.
            fragment.requireView().findViewById<ViewPager>(R.id.viewPager).postDelayed(RankPostRunnable(this, t), 500)
    }

    override fun onFail(reason: String, code: Int?) {
        super.onFail(reason, code)
    }

    override fun getClassType(): Class<rankBean> {
        return com.zalratec.vmnovel.data.entity.rankBean::class.java
    }

}
