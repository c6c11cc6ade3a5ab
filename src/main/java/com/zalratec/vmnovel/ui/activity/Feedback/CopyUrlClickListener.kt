package com.zalratec.vmnovel.ui.activity.Feedback

import android.view.View
import com.zalratec.vmnovel.data.entity.SysInitBean
import com.zalratec.vmnovel.utils.ClipboardUtils
import com.zalratec.vmnovel.utils.ToastUtils
import kotlin.jvm.internal.Ref

internal class CopyUrlClickListener(val sysInitRef : Ref.ObjectRef<*>) : View.OnClickListener{

    override fun onClick(p0: View?) {
        // The ref must already hold a SysInitBean with a non-null cc, or the cast or the !!
        // throws.
        ClipboardUtils.copyText((sysInitRef.element as SysInitBean).cc!!.url_ldy)
        ToastUtils.showLongToast("复制成功")
    }
}
