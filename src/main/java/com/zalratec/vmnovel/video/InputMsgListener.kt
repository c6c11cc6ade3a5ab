package com.zalratec.vmnovel.video

import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.video.dialog.InputTextMsgDialog

class InputMsgListener(val activity:VideoAt): InputTextMsgDialog.OnInputListener {
    override fun onInput(content: String?) {
        MLog.e("inputTextMsgDialog",content)

        // Throws if the comment fragment is unset or the dialog hands over null content.
        activity.videoCommentFg!!.sendComment(content!!)

    }
}
