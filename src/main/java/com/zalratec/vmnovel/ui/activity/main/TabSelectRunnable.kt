/*
 * Simulates a tap on one of the four home tabs by passing that tab's view to the activity's click
 * handler.
 */
package com.zalratec.vmnovel.ui.activity.main

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.main.view.TabView

class TabSelectRunnable(private val home: HomeAt, private val tabIndex: Int) : Runnable {
    override fun run() {
        // Tab indexes start at 1; a value of 0, or anything above 4, does nothing.
        if (tabIndex == 1) {
            home.onClick(home.findViewById<TabView>(R.id.tab1))
        } else if (tabIndex == 2) {
            home.onClick(home.findViewById<TabView>(R.id.tab2))
        } else if (tabIndex == 3) {
            home.onClick(home.findViewById<TabView>(R.id.tab3))
        } else if (tabIndex == 4) {
            home.onClick(home.findViewById<TabView>(R.id.tab4))
        }
    }
}
