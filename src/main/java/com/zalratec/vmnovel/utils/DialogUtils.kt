/*
 * Helpers that build and show dialogs at once: a plain AlertDialog with a confirm button and an
 * optional cancel button, plus one-line wrappers that construct the app's custom dialog classes.
 * Callers get results only through the listener, lambda or Rx subscriber they pass in, since
 * nothing is returned or stored here.
 */
package com.zalratec.vmnovel.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.zalratec.vmnovel.dialog.BuffVideoDialog
import com.zalratec.vmnovel.dialog.FeedbackDialog
import com.zalratec.vmnovel.dialog.InviteCodeDialog
import com.zalratec.vmnovel.dialog.PrivacyDialog
import com.zalratec.vmnovel.dialog.ShareDialog
import com.zalratec.vmnovel.dialog.TgVideoDialog
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.VideoBean
import rx.Subscriber

object DialogUtils {

	/**
	 * Title and message have defaults so callers can omit them; a null postOnClick still shows the
	 * confirm button, which just closes the dialog.
	 */
	fun showCommonDialog(activity: Context, title: String = "提示", content: String = "确认移除书架？", postOnClick: DialogInterface.OnClickListener?, showCancel: Boolean = true) {
		// With showCancel false, only the confirm button is added.
		if (showCancel) {
			AlertDialog.Builder(activity)
					.setTitle(title)
					.setMessage(content)
					.setPositiveButton("确定", postOnClick)
					.setNegativeButton("取消", DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
					.create().show()
		}else{
			AlertDialog.Builder(activity)
					.setTitle(title)
					.setMessage(content)
					.setPositiveButton("确定", postOnClick)
					.create().show()
		}
	}

	fun showBuffVideoDg(activity: Activity, method: (code: Int) -> Int) {
		BuffVideoDialog(activity, method).show()
	}

	fun showFanKui(activity: Activity, video_data: VideoBean, album_id: Int) {
		FeedbackDialog(activity, video_data, album_id).show()
	}

	fun showLogoff(activity: Activity, postOnClick: DialogInterface.OnClickListener?) {
		// Passes showCancel as true, so postOnClick runs only when the user confirms.
		showCommonDialog(activity, "注销账号", "注销账号成功后，重启即可。", postOnClick, true)
	}

	fun showPrivacyDialog(activity: Activity, method: () -> Int) {
		PrivacyDialog(activity, method).show()
	}

	/**
	 * Any Boolean result from ShareDialog reaches the caller through this subscriber.
	 */
	fun showShareDg(activity: Activity, subscriber: Subscriber<Boolean>) {
		ShareDialog(activity, subscriber).show()
	}

	fun showTuiJian(activity: Activity) {
		TgVideoDialog(activity).show()
	}

	/**
	 * Opens the same dialog type as showTuiJian, but with a video id and album number.
	 */
	fun showTuiJianCopy(activity: Activity, video_Id: Int, album_num: Int) {
		TgVideoDialog(activity, video_Id, album_num).show()
	}

	fun showYaoQingMa(activity: Activity) {
		InviteCodeDialog(activity).show()
	}

	fun showExitDialog(activity: Activity, book: Books.Book) {

	}
}
