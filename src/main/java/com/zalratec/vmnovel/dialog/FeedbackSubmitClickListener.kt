/*
 * Sends the feedback form in FeedbackDialog to the server when its submit view is clicked. It
 * first shows a LoadingDialog2 on the current activity, then reads the typed message, the chosen
 * category and the video data into a string map. The map is posted as JSON through
 * BookApi.addFeedback, and FeedbackSubscriber takes the response and closes both dialogs.
 */
package com.zalratec.vmnovel.dialog

import android.view.View

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.search.MyEditText
import com.zalratec.vmnovel.utils.FunUtils

import java.util.HashMap

import kotlin.jvm.internal.Ref

class FeedbackSubmitClickListener(val feedbackDialog: FeedbackDialog) : View.OnClickListener {



    override  fun onClick(v: View?) {
        // An ObjectRef box lets FeedbackSubscriber reach the same loading dialog later to close
        // it.
        val loadingDialog = Ref.ObjectRef<LoadingDialog2>()
        // EmptyBooleanSubscriber means nothing reacts to whatever result the loading dialog
        // reports.
        loadingDialog.element = LoadingDialog2(XsApp.curActivity, EmptyBooleanSubscriber())
        loadingDialog.element.show()
        val map = HashMap<String, String>()
        map["msg"] = feedbackDialog.findViewById<MyEditText>(R.id.edt_fankui).text.toString()
        map["cover"] = feedbackDialog.video_data.video_cover
        // Always "0" here, whatever video_data holds.
        map["is_video"] = "0"
        map["ctg"] = feedbackDialog.selectedText
        // String templates turn the id and mode into text so they fit the String-valued map.
        map["video_id"] = "${feedbackDialog.video_data.video_id}"
        map["album_id"] = "${feedbackDialog.mode}"
        val requestBody = FunUtils.retrofit_post_json(map)
        // Each click sends a new request and opens a new loading dialog.
        BookApi.getInstanceStatic().addFeedback(
            requestBody
        ).subscribe(FeedbackSubscriber(this,loadingDialog))
    }
}
