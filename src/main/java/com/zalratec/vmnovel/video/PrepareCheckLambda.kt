/*
 * Callable that can be invoked from any thread and posts a PrepareCheckRunnable to VideoAt's UI
 * thread.
 */
package com.zalratec.vmnovel.video

class PrepareCheckLambda(val videoAt: VideoAt) : () -> Unit {

    override fun invoke() {
        checkOnUi()
    }

    private fun checkOnUi() {
        this.videoAt.runOnUiThread(PrepareCheckRunnable(this))
    }
}
