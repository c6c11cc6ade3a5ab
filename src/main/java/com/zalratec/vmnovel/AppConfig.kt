package com.zalratec.vmnovel

/** App-wide constants; the merchant names are the server's `sdk_name` values in the ad config. */
object AppConfig {
    @JvmField
    var oldCacheDir: String = ""
    const val contentKey = "vmnovel-content"

    const val GDT = "gdt"
    const val CSJ = "csj"
    const val GROMORE = "gromore"
    const val JM = "api"
    const val ZD = "api"
    const val TD = "taodou"
    const val TTSSP = "ttssp"
    const val NO_SPLASH = "none"

    const val AD_GDT = GDT
    const val AD_CSJ = CSJ
    const val AD_JHCSJ = GROMORE
    const val JHCSJ = GROMORE
    const val CSJ_AD = CSJ
    const val gdt = GDT

    const val MERCHANT_GDT = GDT
    const val MERCHANT_YLH = GDT
    const val MERCHANT_CSJ = CSJ
    const val MERCHANT_GROMORE = GROMORE
    const val MERCHANT_API = JM
    const val MERCHANT_TD = TD
    const val MERCHANT_TTSSP = TTSSP
    const val MERCHANT_NO_SPLASH = NO_SPLASH
    const val MERCHANT_TD_CSJ = "taodou_gromore"
    const val MERCHANT_GDT_CSJ = "gdt_gromore"

    const val DISABLED_MERCHANT = "disabled"
    const val INACTIVE_MERCHANT = "inactive"
    const val RESERVED_MERCHANT = "reserved"

    /** The merchant whose code ids and counters the CSJ and GDT managers use. */
    var adMerchant: String = CSJ
}
