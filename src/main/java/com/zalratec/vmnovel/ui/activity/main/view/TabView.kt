package com.zalratec.vmnovel.ui.activity.main.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A bottom tab of home: its label, styled by its selected state. */
class TabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
