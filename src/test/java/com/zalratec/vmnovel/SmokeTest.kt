package com.zalratec.vmnovel

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test fun inflates() {
        val a = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        a.setTheme(R.style.AppTheme)
        assertNotNull(a.resources.getString(R.string.app_name))
    }
}
