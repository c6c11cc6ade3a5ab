package com.zalratec.vmnovel

import android.view.View
import androidx.fragment.app.Fragment
import com.zalratec.vmnovel.ui.activity.main.FragmentTags
import com.zalratec.vmnovel.ui.activity.main.HomeAt

/** Taps home's bottom tab n (1..5) and returns the fragment it shows. */
inline fun <reified T : Fragment> AppDriver.tab(n: Int): T {
    val home = awaitTop(HomeAt::class.java)
    home.findViewById<View>(listOf(R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5)[n - 1]).performClick()
    pump()
    return home.supportFragmentManager.findFragmentByTag(with(FragmentTags) {
        listOf(FRAGMENT_ONE_TAG, FRAGMENT_TWO_TAG, FRAGMENT_THREE_TAG, FRAGMENT_FOUR_TAG, FRAGMENT_FIVE_TAG)[n - 1] }) as T
}

/** The video screen comes up for this video and settles; back to the screen before. */
fun AppDriver.opensVideo(id: Int) {
    until(what = "video $id") { top?.intent?.getIntExtra("VideoId", -1) == id }
    pump(1000)
    top!!.finish()
    pump()
}

/** The latest toast shows this text. */
fun AppDriver.toasted(text: String) = until(what = "toast $text") { shownToast() == text }
