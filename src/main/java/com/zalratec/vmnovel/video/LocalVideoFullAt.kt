package com.zalratec.vmnovel.video

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.dl7.player.media.IjkPlayerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.video.elonen.LocalHttpServer

/**
 * 描述 本地视频播放界面
 */
class LocalVideoFullAt : AppCompatActivity() {
    /**
     * Set in onCreate. Every later callback dereferences it with !!, so nothing may use it before
     * onCreate runs.
     */
    internal var playerView: IjkPlayerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.at_loacl_full_video)
        LocalHttpServer.start()
        playerView = findViewById(com.ranking.yingshitjdq.R.id.player_view)

        playerView!!.init()
                .setTitle("")
                .alwaysFullScreen()
                .setVideoPath(videoUrl)
        playerView!!.start()

        findViewById<ImageView>(R.id.btn_close).setOnClickListener(FinishOnClickListener(this))

        // PlaybackPreparedListener calls start again once the player reports it is prepared.
        playerView!!.setOnPreparedListener(PlaybackPreparedListener(this))
        playerView!!.setOnErrorListener(FinishOnErrorListener(this))
    }

    override fun onPause() {
        super.onPause()
        playerView!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        playerView!!.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalHttpServer.stop()
        playerView!!.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        playerView!!.configurationChanged(newConfig)
    }

    override fun onBackPressed() {
        // The player view gets the back press first. Only when onBackPressed() returns false does the activity
        // handle it.
        if (playerView!!.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Volume keys that the player view handles are consumed here. All other keys fall through
        // to the default handling.
        return if (playerView!!.handleVolumeKey(keyCode)) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * Shared by every instance. launch() must set it before the activity is created, because
         * onCreate reads it.
         */
        private var videoUrl = "http://vimg3.ws.126.net/image/snapshot/2015/5/J/M/VAPRJCSJM.jpg"

        fun launch(context: Context, url: String) {
            //m3u8 通过本地 8081 端口播放
            videoUrl = if (url.contains("m3u8")) {
                String.format("http://127.0.0.1:%d/%s", LocalHttpServer.PORT, url)
            } else {
                url
            }
            context.startActivity(Intent(context, LocalVideoFullAt::class.java))
        }
    }
}
