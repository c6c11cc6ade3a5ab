package com.zalratec.vmnovel.core.session

/** In-memory session state; nothing is kept in memory yet, so reset has nothing to clear. */
class SessionManager private constructor() {
    fun reset() {}

    companion object {
        @JvmStatic
        val instance = SessionManager()
    }
}
