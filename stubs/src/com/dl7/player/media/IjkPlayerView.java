// Stand-in for the dl7 IjkPlayerView fork (not served): keeps source, play/pause and full-screen state and reports prepared, completion and error on the main looper; it decodes nothing.
package com.dl7.player.media;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkPlayerView extends FrameLayout implements IMediaPlayer {
    public interface OnErrorListener {
        boolean onError(int what, int extra);
    }

    public interface OnChangeFullScreenListener {
        void onChangeFullScreen(boolean full);
    }

    public interface OnChangeAlbumListener {
        void onChangeAlbum(String accessUrl, int position);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String path, title;
    private boolean prepared, playing, wantPlay, fullScreen, alwaysFullScreen, screenLocked, released;
    private boolean albumEnabled, danmaku, mute, canTouch = true;
    private int opening, album;
    private long position, playStart;
    private List<String> albumTitles;
    private IMediaPlayer.OnPreparedListener preparedListener;
    private IMediaPlayer.OnCompletionListener completionListener;
    private IMediaPlayer.OnErrorListener errorListener;
    private OnErrorListener viewErrorListener;
    private IMediaPlayer.OnNextListener nextListener;
    private IMediaPlayer.OnPauseListener pauseListener;
    private OnChangeFullScreenListener fullScreenListener;
    private OnChangeAlbumListener albumListener;

    public IjkPlayerView(Context context) {
        this(context, null);
    }

    public IjkPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IjkPlayerView init() {
        return this;
    }

    public void enableAlbum() {
        albumEnabled = true;
    }

    public IjkPlayerView setTitle(String title) {
        this.title = title;
        return this;
    }

    public IjkPlayerView enableDanmaku(boolean enable) {
        danmaku = enable;
        return this;
    }

    public IjkPlayerView alwaysFullScreen() {
        alwaysFullScreen = fullScreen = true;
        return this;
    }

    public void setCanTouchEnable(boolean enable) {
        canTouch = enable;
    }

    public void setMuteEnable(boolean mute) {
        this.mute = mute;
    }

    public void setAlbumList(Activity activity, List<String> titles, int current) {
        albumTitles = titles;
        album = current;
    }

    public void setAlbumIndex(int album) {
        this.album = album;
    }

    public IjkPlayerView setVideoPath(String url) {
        stop();
        path = url;
        open();
        return this;
    }

    /**
     * Prepared is reported after only a reachability probe, not after the media is decoded as the
     * real player does; a newer open, stop or destroy makes an older probe's result be dropped
     * through the opening counter.
     */
    private void open() {
        final int id = ++opening;
        final String source = path;
        Thread thread = new Thread(() -> {
            boolean ok = reachable(source);
            handler.post(() -> {
                if (id == opening && !released) onOpened(ok);
            });
        });
        thread.setDaemon(true);
        thread.start();
    }

    private static boolean reachable(String source) {
        if (source == null || source.isEmpty()) return false;
        try {
            Uri uri = Uri.parse(source);
            String scheme = uri.getScheme();
            if (scheme == null || scheme.equals("file")) return new File(uri.getPath()).exists();
            // Schemes other than file and http(s), such as rtmp, count as playable without any
            // check.
            if (!scheme.startsWith("http")) return true;
            HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                return connection.getResponseCode() < 400;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return false;
        }
    }

    private void onOpened(boolean ok) {
        if (!ok) {
            prepared = playing = wantPlay = false;
            if (viewErrorListener != null) viewErrorListener.onError(MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
            if (errorListener != null) errorListener.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
            return;
        }
        prepared = true;
        if (preparedListener != null) preparedListener.onPrepared(this);
        if (wantPlay) play();
    }

    public void start() {
        wantPlay = true;
        if (prepared) play();
    }

    private void play() {
        if (!playing) {
            playing = true;
            playStart = SystemClock.uptimeMillis();
        }
    }

    public void pause() {
        boolean wasPlaying = playing;
        halt();
        if (wasPlaying && pauseListener != null) handler.post(pauseListener::onPause);
    }

    private void halt() {
        position = getCurPosition();
        playing = wantPlay = false;
    }

    public void stop() {
        opening++;
        halt();
        prepared = false;
        position = 0;
    }

    /**
     * No media end is ever reached here, so completion is reported only when this method is
     * called.
     */
    public void complete() {
        if (!prepared) return;
        halt();
        position = 0;
        handler.post(() -> {
            if (completionListener != null) completionListener.onCompletion(this);
        });
    }

    public void seekTo(int msec) {
        position = msec;
        playStart = SystemClock.uptimeMillis();
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * The position is estimated from the time elapsed since play began, not read from a decoder,
     * so it keeps growing past the media's end.
     */
    public int getCurPosition() {
        return (int) (playing ? position + SystemClock.uptimeMillis() - playStart : position);
    }

    public int getCurPos() {
        return 0; // percent watched: no duration is known without decoding
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isScreenLocked() {
        return screenLocked;
    }

    public void setScreenLocked(boolean locked) {
        screenLocked = locked;
    }

    public void configurationChanged(Configuration config) {
        setFullScreen(alwaysFullScreen || config.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    public void exitFullScreen() {
        if (!alwaysFullScreen) setFullScreen(false);
    }

    private void setFullScreen(boolean full) {
        if (full == fullScreen) return;
        fullScreen = full;
        handler.post(() -> {
            if (fullScreenListener != null) fullScreenListener.onChangeFullScreen(full);
        });
    }

    public boolean onBackPressed() {
        if (!fullScreen || alwaysFullScreen) return false;
        exitFullScreen();
        return true;
    }

    public boolean handleVolumeKey(int keyCode) {
        if (keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) return false;
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                keyCode == KeyEvent.KEYCODE_VOLUME_UP ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, 0);
        return true;
    }

    public void onPause() {
        halt();
    }

    public void onResume() {
        screenLocked = false;
        if (path != null && !released) {
            prepared = false;
            open();
        }
    }

    public void onDestroy() {
        stop();
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        viewErrorListener = listener;
    }

    public void setOnNextListener(IMediaPlayer.OnNextListener listener) {
        nextListener = listener;
    }

    public void setOnPauseListener(IMediaPlayer.OnPauseListener listener) {
        pauseListener = listener;
    }

    public void setOnChangeFullScreenListener(OnChangeFullScreenListener listener) {
        fullScreenListener = listener;
    }

    public void setOnChangeAlbumListener(OnChangeAlbumListener listener) {
        albumListener = listener;
    }
}
