/*
 * Receives the nav list response as a NavBean and hands it to the fragment. navBean is assigned
 * before addTabs runs, because addTabs and the tab selection it fires both read it. Failures only
 * reach the superclass.
 */
package com.zalratec.vmnovel.ui.activity.main.classic.childview

import com.zalratec.vmnovel.data.entity.NavBean
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.utils.MLog

class NavBeanSubscriber(private val fragment:ClassicChildFragment) : SimpleObserver<NavBean>() {
    override fun getClassType(): Class<NavBean> {
        return NavBean::class.java
    }

    override fun onSuccess(t: NavBean) {
        super.onSuccess(t)
        fragment.navBean = t
        fragment.addTabs()
        MLog.e("热播：：", t)
    }

    override fun onFail(reason: String, code: Int?) {
        super.onFail(reason, code)
    }

    override fun onJsonData(reason: String) {
        super.onJsonData(reason)

        MLog.e("热播：：", reason)
    }
}
