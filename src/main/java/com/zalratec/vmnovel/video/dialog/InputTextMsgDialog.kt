/*
 * onCreate builds the bar in code: an EditText that takes the spare width and a send TextView,
 * docked at the bottom of the window at full width. A tap on send trims the text and hands it to
 * the listener set through setOnTextSendListener. Only non-empty text clears the field and closes
 * the dialog.
 */
package com.zalratec.vmnovel.video.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/** Comment input at the bottom of the screen: the text goes to the send listener, then the dialog closes. */
class InputTextMsgDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    interface OnTextSendListener {
        fun onTextSend(msg: String?)
    }

    interface OnInputListener {
        fun onInput(content: String?)
    }

    private var textSendListener: OnTextSendListener? = null
    /**
     * Both are set in onCreate, so reading either before the dialog is first created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editText: EditText
    lateinit var sendButton: TextView

    fun setOnTextSendListener(l: OnTextSendListener) {
        textSendListener = l
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editText = EditText(context).apply { hint = "写评论…" }
        sendButton = TextView(context).apply { text = "发送"; setPadding(30, 0, 30, 0); gravity = Gravity.CENTER }
        val bar = LinearLayout(context)
        bar.addView(editText, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(sendButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        setContentView(bar)
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        sendButton.setOnClickListener {
            val msg = editText.text.toString().trim()
            // The listener is called even for empty text: "   " arrives as "" and the dialog stays
            // open.
            textSendListener?.onTextSend(msg)
            if (msg.isNotEmpty()) {
                editText.setText("")
                dismiss()
            }
        }
    }
}
