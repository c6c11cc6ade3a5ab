package com.zalratec.vmnovel

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): runs the app from its launcher against the stand-in server and
 * prints each screen as the app moves on. Not part of the test run (its name is no test's).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun run() {
        val driver = AppDriver()
        println("stand-in server at ${AppDriver.server.baseUrl()}")
        driver.launch()
        var last = ""
        val end = System.currentTimeMillis() + (System.getProperty("app.seconds") ?: "20").toLong() * 1000
        while (System.currentTimeMillis() < end) {
            driver.pump(200)
            val screen = driver.screen()
            if (screen != last) println("screen: $screen")
            last = screen
            // The privacy consent: agreed to, as a user would on first launch.
            driver.dialog?.findViewById<android.view.View>(R.id.llArgree)?.performClick()
        }
    }
}
