package com.zalratec.vmnovel

/** Page and event names reported to the analytics service. */
object Statistics {
    const val GATHERINFOAT = "GatherInfoAt"
    const val SEARCH = "SearchAt"
    const val searchDirectRank = "search_direct_rank"
    const val searchKeyword = "search_keyword"
}
