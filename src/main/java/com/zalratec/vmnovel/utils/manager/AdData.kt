package com.zalratec.vmnovel.utils.manager

/** A loaded video ad waiting to be shown: mMethod shows it. */
class AdData {
    var adPosition: String = ""
    var mMethod: (() -> Int)? = null
}
