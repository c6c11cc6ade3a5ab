package com.zalratec.vmnovel.ui.activity.Feedback

import android.view.View
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.dialog.LoadingDialog2
import com.zalratec.vmnovel.ui.activity.search.MyEditText
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.ToastUtils
import kotlin.jvm.internal.Ref

internal class SubmitFeedbackClickListener(private val feedbackAt: FeedbackAt) : View.OnClickListener {

    override fun onClick(v: View) {
        val keyword = feedbackAt.findViewById<MyEditText>(R.id.mSearchContentEt).text.toString()
        // Empty input stops here with a toast. No dialog opens and no request is sent.
        if (keyword.isEmpty()) {
            ToastUtils.showLongToast("请输入内容后提交")
        } else {

            // This is held in a Ref so the observer can dismiss this same dialog when the request
            // ends.
            val loadingDialogRef: Ref.ObjectRef<LoadingDialog2> = Ref.ObjectRef()
            loadingDialogRef.element = LoadingDialog2(XsApp.curActivity, SubmitDialogSubscriber())
            loadingDialogRef.element.show()

            val addFeedbackArgs: HashMap<String, String?> = HashMap()
            addFeedbackArgs["msg"] = feedbackAt.findViewById<MyEditText>(R.id.mSearchContentEt).text.toString()
            // No cover, video or album is attached. Only msg and ctg change between submissions.
            addFeedbackArgs["cover"] = ""
            addFeedbackArgs["is_video"] = "0"
            addFeedbackArgs["ctg"] = feedbackAt.category
            addFeedbackArgs["video_id"] = "0"
            addFeedbackArgs["album_id"] = "0"

            BookApi.getInstanceStatic().addFeedback(FunUtils.retrofit_post_json(addFeedbackArgs))
                    .subscribe(SubmitFeedbackObserver(loadingDialogRef))

        }
    }
}
