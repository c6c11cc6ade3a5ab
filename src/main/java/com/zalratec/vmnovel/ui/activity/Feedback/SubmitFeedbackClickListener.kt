/*
 * Sends a feedback submission on click. Empty text only triggers a prompt. Otherwise it shows a
 * loading dialog, builds request fields from the text and the activity's category, and posts them
 * as JSON. It then hands the dialog to SubmitFeedbackObserver, which closes it when the request
 * succeeds or fails.
 */
package com.zalratec.vmnovel.ui.activity.Feedback

import android.view.View
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.dialog.LoadingDialog2
import com.zalratec.vmnovel.ui.activity.search.MyEditText
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.ToastUtils

internal class SubmitFeedbackClickListener(private val feedbackAt: FeedbackAt) : View.OnClickListener {

    override fun onClick(v: View) {
        val keyword = feedbackAt.findViewById<MyEditText>(R.id.mSearchContentEt).text.toString()
        // Only a fully empty string is rejected, so text made only of spaces is still sent.
        if (keyword.isEmpty()) {
            ToastUtils.showLongToast("请输入内容后提交")
        } else {

            // The observer is handed this dialog so it can dismiss it when the request ends.
            val loadingDialog = LoadingDialog2(XsApp.curActivity, SubmitDialogSubscriber())
            loadingDialog.show()

            val addFeedbackArgs: HashMap<String, String?> = HashMap()
            addFeedbackArgs["msg"] = feedbackAt.findViewById<MyEditText>(R.id.mSearchContentEt).text.toString()
            // The other fields are fixed: an empty cover, and zero for the video flag, video id
            // and album id.
            addFeedbackArgs["cover"] = ""
            addFeedbackArgs["is_video"] = "0"
            addFeedbackArgs["ctg"] = feedbackAt.category
            addFeedbackArgs["video_id"] = "0"
            addFeedbackArgs["album_id"] = "0"

            BookApi.getInstanceStatic().addFeedback(FunUtils.retrofit_post_json(addFeedbackArgs))
                    .subscribe(SubmitFeedbackObserver(loadingDialog))

        }
    }
}
