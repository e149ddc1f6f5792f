package videoplayer;

import android.media.MediaPlayer;

import media.FileMediaSource;

/**
 * The inline video of a BidMachine native ad: the file it plays and the player that plays it on
 * the ad's texture view. A click on the texture view (SwitchClickListener's opcode 3) releases the
 * player and opens the video full screen in VideoPlayerActivity, at the position it had reached.
 */
public class NativeVideoView {

    /** The view whose video was last opened full screen. */
    public static NativeVideoView current;

    /** The video file; null until one is set. */
    public FileMediaSource media;

    /** The inline player; null once released. */
    public MediaPlayer mediaPlayer;

    /** Whether the player has prepared the video, so that its position can be read. */
    public boolean prepared;

    /** Whether the video has been opened full screen. */
    public boolean fullscreenOpened;

    public NativeVideoView(FileMediaSource media, MediaPlayer mediaPlayer) {
        this.media = media;
        this.mediaPlayer = mediaPlayer;
    }

    public boolean isPrepared() {
        return prepared;
    }

    /** Releases the inline player; the view then has none and is no longer prepared. */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }
}
