/*
 * Runnable that, when run, tells ClassicFragment the first nav is current; navs must be non-empty.
 */
package com.zalratec.vmnovel.ui.activity.main.classic

import com.zalratec.vmnovel.data.entity.SysInitBean

class SelectFirstNavTask(private val fragment: ClassicFragment, private val sysInitBean: SysInitBean) : Runnable {
    override fun run() {
        fragment.onNavChanged(sysInitBean.navs!!.get(0).nav_id)
    }
}
