/*
 * Exercises SwitchClickListener mode 3 on a native video view backed by Robolectric's shadow media
 * player. player() registers 30-second media info for the fixed path, prepares a player and, when
 * asked, starts it at 4200 ms. click() installs the listener on a TextureView and clicks it. The
 * tests check the started intent's target class, file path and seek extras, and whether NEW_TASK
 * is set, which depends on whether the context is an activity. They also check that the view gives
 * up its player, sets its flag and becomes the static current. forgetCurrent clears that static
 * field and the shadow media state after each test, so nothing carries over to the next.
 */
package app.callbacks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.TextureView;

import io.bidmachine.nativead.view.VideoPlayerActivity;

import media.FileMediaSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import videoplayer.NativeVideoView;

/** A click on a BidMachine native ad's video opens it full screen (SwitchClickListener's opcode 3). */
@RunWith(RobolectricTestRunner.class)
public class NativeVideoClickTest {

    private static final String PATH = "/data/media/ad.mp4";
    /**
     * Built from a file URI so the intent's file extra can be compared with the plain PATH.
     */
    private static final FileMediaSource FILE = new FileMediaSource(Uri.parse("file://" + PATH));

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetCurrent() {
        NativeVideoView.current = null;
        ShadowMediaPlayer.resetStaticState();
    }

    /** A player of the ad's file, prepared, started and at 4200 ms when playing is true. */
    private static MediaPlayer player(boolean playing) throws Exception {
        // The shadow player needs media info for a data source before setDataSource accepts it.
        // MediaInfo(30_000, 0) gives a 30 s duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PATH), new ShadowMediaPlayer.MediaInfo(30_000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(PATH);
        player.prepare();
        if (playing) {
            player.start();
            // Fixes the position the listener reads, so the seek extra can be checked as 4200.
            shadowOf(player).setCurrentPosition(4200);
        }
        return player;
    }

    private static void click(NativeVideoView video, TextureView texture) {
        texture.setOnClickListener(new SwitchClickListener(3, video, texture));
        texture.performClick();
    }

    @Test
    public void clickOpensThePlayerAtTheReachedPosition() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeVideoView video = new NativeVideoView(FILE, player(true));
        // Marked prepared by hand, because no prepare callback reaches the view here.
        video.prepared = true;

        click(video, new TextureView(activity));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(PATH, intent.getStringExtra("io.bidmachine.fileUri"));
        // The default of -1 tells a missing extra apart from a real 0.
        assertEquals(4200, intent.getIntExtra("io.bidmachine.seekTo", -1));
        // The context is an activity, so no NEW_TASK flag is added; the paused test uses the
        // application context and expects the flag.
        assertEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // After the click the view no longer holds the player, records that full screen was opened
        // and is stored as the static current view.
        assertNull(video.mediaPlayer);
        assertTrue(video.fullscreenOpened);
        assertSame(video, NativeVideoView.current);
    }

    @Test
    public void pausedVideoStartsAtZeroAndWithoutFileOrPlayerNothingOpens() throws Exception {
        NativeVideoView paused = new NativeVideoView(FILE, player(false));
        paused.prepared = true;
        click(paused, new TextureView(app));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The player was prepared but never started, so the seek extra is 0 rather than a reached
        // position.
        assertEquals(0, intent.getIntExtra("io.bidmachine.seekTo", -1));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // One view lacks the file and the other lacks the player. Neither click may start an
        // activity, set fullscreenOpened or give up its player.
        NativeVideoView noFile = new NativeVideoView(null, player(true));
        NativeVideoView noPlayer = new NativeVideoView(FILE, null);
        click(noFile, new TextureView(app));
        click(noPlayer, new TextureView(app));
        // The paused click's intent was already taken above, so null here means neither later
        // click started one.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(noFile.fullscreenOpened || noPlayer.fullscreenOpened);
        assertNotNull(noFile.mediaPlayer);
    }
}
