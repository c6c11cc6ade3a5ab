// Stand-in for ijkplayer's IMediaPlayer (not served), with the extra listener interfaces of the player fork the app uses.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    int MEDIA_ERROR_UNKNOWN = 1;
    int MEDIA_ERROR_IO = -1004;

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnChangeFullScreenListener {
        void onChange(boolean isFull);
    }

    interface OnChangeAlbumListener {
        void onChange(int album);
    }

    interface OnNextListener {
        void onChange(boolean next);
    }

    interface OnPauseListener {
        void onPause();
    }
}
