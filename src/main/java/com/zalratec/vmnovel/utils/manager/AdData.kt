package com.zalratec.vmnovel.utils.manager

/** A loaded video ad waiting to be shown: showAd shows it. */
class AdData {
    var adPosition: String = ""
    var showAd: (() -> Int)? = null
}
