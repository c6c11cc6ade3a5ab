package com.zalratec.vmnovel.ui.activity.Feedback

import android.view.View
import com.zalratec.vmnovel.data.entity.SysInitBean
import com.zalratec.vmnovel.utils.ClipboardUtils
import com.zalratec.vmnovel.utils.ToastUtils

internal class CopyUrlClickListener(val sysInit : SysInitBean) : View.OnClickListener{

    override fun onClick(p0: View?) {
        // The bean must have a non-null cc, or the !! throws.
        ClipboardUtils.copyText(sysInit.cc!!.url_ldy)
        ToastUtils.showLongToast("复制成功")
    }
}
