package com.zalratec.vmnovel

/** Splash ad platforms, named as in the server's ad config. */
object AdPlatform {
    const val OS_GROMORE = AppConfig.GROMORE
    const val OS_GDT = AppConfig.GDT
    const val OS_MANIS = AppConfig.CSJ
    const val OS_TAODOU = AppConfig.TD
}
