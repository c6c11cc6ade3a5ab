package com.zalratec.vmnovel

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.dialog.PrivacyDialog
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** From the launcher through the privacy consent to home. */
fun AppDriver.toHome(): HomeAt {
    launch()
    until(what = "privacy dialog") { dialog is PrivacyDialog }
    dialog!!.findViewById<View>(R.id.llArgree).performClick()
    return awaitTop(HomeAt::class.java)
}

/** Taps home's bottom tab n (1..5) and returns the fragment it shows. */
inline fun <reified T : Fragment> AppDriver.tab(n: Int): T {
    val home = awaitTop(HomeAt::class.java)
    home.findViewById<View>(listOf(R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5)[n - 1]).performClick()
    pump()
    return home.supportFragmentManager.findFragmentByTag("fragment_" + listOf("one", "two", "three", "four", "five")[n - 1]) as T
}

/** The video screen comes up for this video and settles; back to the screen before. */
fun AppDriver.opensVideo(id: Int) {
    until(what = "video $id") { top?.intent?.getIntExtra("VideoId", -1) == id }
    pump(1000)
    top!!.finish()
    pump()
}

/** Taps the row at this adapter position, as a finger would. */
fun AppDriver.tapRow(list: RecyclerView, position: Int) {
    list.scrollToPosition(position)
    until(what = "row $position") { list.findViewHolderForAdapterPosition(position) != null }
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** A toast with this text was shown (plain, or in its own view as blankj's are). */
fun AppDriver.toasted(text: String) = until(what = "toast $text") {
    ShadowToast.showedToast(text) || shadowOf(app).shownToasts.any { t ->
        t.view?.let { mutableListOf<String>().apply { AppDriver.texts(it, this) }.contains(text) } == true
    }
}
