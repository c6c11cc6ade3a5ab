/*
 * Pairs an ad-info value of any type, which may be null and can be reassigned, with a bitmap.
 */
package com.zalratec.vmnovel.data.entity.support

import android.graphics.Bitmap

data class CachedAd(var adInfo: Any?, val bitmap: Bitmap)
