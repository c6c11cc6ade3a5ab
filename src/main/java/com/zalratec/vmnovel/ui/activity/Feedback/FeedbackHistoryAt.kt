/*
 * Shows the user's past feedback. configViews wires the back button and calls loadFeedbackList,
 * which shows a loading dialog over XsApp.curActivity and subscribes FeedbackHistoryObserver to
 * the Feedback(1) request, handing it this activity and the dialog. FeedbackHistoryViewHolder
 * fills one row from a userFeedBack.fb entry: category, message, formatted creation time, an
 * avatar from the stored device bean, and a reply block shown only when a reply exists.
 */
package com.zalratec.vmnovel.ui.activity.Feedback

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.userFeedBack
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.dialog.LoadingDialog2
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.PrefsManager

class FeedbackHistoryAt : BaseActivity() {

    var feedbackList: List<userFeedBack.fb>? = null

    override fun getLayoutId(): Int {
            return R.layout.at_feedback_history
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).reset()
            .navigationBarColor(R.color.colorStatusBar)
            .statusBarColor(R.color.black)
            .statusBarDarkFont(false).init()
    }

    override fun initDatas() {}

    override fun configViews() {
        findViewById<FrameLayout>(R.id.btn_back).setOnClickListener(CloseHistoryClickListener(this))
        loadFeedbackList()
    }

    fun loadFeedbackList() {
        val dialog = LoadingDialog2(XsApp.curActivity, HistoryDialogSubscriber())
        // The dialog is shown before the request is subscribed and is handed to the observer
        // together with this activity.
        dialog.show()

        BookApi.getInstanceStatic().Feedback(1).subscribe(FeedbackHistoryObserver(this, dialog))
    }

    inner class FeedbackHistoryViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        var curViewItem: View = v

        fun bind(data: userFeedBack.fb, position: Int) {
            val devInitBean = PrefsManager.getDevInitBean()

            // The category text goes into the view with id btn_gongneng, the same id the form
            // screen uses for one of its category buttons.
            curViewItem.findViewById<TextView>(R.id.btn_gongneng).text = data.ctg

            curViewItem.findViewById<TextView>(R.id.text_desc).text = data.msg

            curViewItem.findViewById<TextView>(R.id.text_time).text = FunUtils.timeStampToString(data.create_time)

            // A missing bean or an empty cover skips loading the avatar.
            if (!devInitBean?.cover.isNullOrEmpty()) {
                ImgLoader.loadCircleImg(curViewItem.findViewById<ImageView>(R.id.rl_img), devInitBean!!.cover)
            }

            MLog.e("data.reply!", data.reply)

            // Rows are reused, so both branches set the visibility; a null or empty reply hides
            // the block, otherwise it is shown with the reply text.
            if (data.reply == null || (0 == data.reply!!.length)) {
                curViewItem.findViewById<LinearLayout>(R.id.layout_reply).visibility = View.GONE
            } else {
                curViewItem.findViewById<LinearLayout>(R.id.layout_reply).visibility = View.VISIBLE
                curViewItem.findViewById<TextView>(R.id.text_reply).text = data.reply
            }

        }
    }

    override fun getPageName(): String {
        return ""
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, FeedbackHistoryAt::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
