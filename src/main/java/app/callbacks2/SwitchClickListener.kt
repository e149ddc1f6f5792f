/*
 * Handles a view click by opcode, using two untyped slots whose real types depend on that opcode.
 * Opcodes 0 to 2 cast the slots and forward to other handlers. Any other opcode treats the slots
 * as a NativeVideoView and its TextureView and moves playback of a file-backed video into
 * VideoPlayerActivity. A slot of the wrong type for the chosen opcode fails with
 * ClassCastException when the click happens, not when the listener is built.
 */
package app.callbacks2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.TextureView
import android.view.View
import android.widget.RadioButton
import com.inmobi.media.Bj
import com.inmobi.media.ads.network.inmobiJson.model.Image
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.MediaBridge
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.g_2
import io.bidmachine.nativead.view.VideoPlayerActivity
import logging.Logger
import media.FileMediaSource
import videoplayer.NativeVideoView

class SwitchClickListener(
    @JvmField val opcode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (opcode) {
            0 -> Bj.a(first as Bj, second as Image, view)
            1 -> FeedBackLinerLayout.b(first as FeedBackLinerLayout, second as RadioButton, view)
            // Reads the a field of the g_2 slot, casts it to MediaBridge and opens the string held
            // in the second slot.
            2 -> ((first as g_2).a as MediaBridge).open(second as String)
            else -> {
                val dVar = first as NativeVideoView
                val textureView = second as TextureView

                // A null media, a null path or a null player leaves the click with no effect.
                val uri: Uri? = (dVar.media as FileMediaSource?)?.uri
                val uriPath = uri?.path
                if (uriPath != null) {
                    (dVar.mediaPlayer)?.let { mediaPlayer ->
                        Logger.instance.debug("Video has been clicked")
                        // The view is recorded as current and fullscreen is marked as opened
                        // before the inline player is released.
                        NativeVideoView.current = dVar
                        dVar.fullscreenOpened = true

                        /**
                         * Resume from the current position only while the video is playing.
                         * Otherwise, set seek value to 0.
                         */
                        val seek = if (dVar.isPrepared() && mediaPlayer.isPlaying) {
                            mediaPlayer.currentPosition
                        } else {
                            0
                        }

                        /**
                         * The video is now opened in VideoPlayerActivity,
                         * so the inline player is released first.
                         */
                        dVar.release()

                        // The intent carries the file path and the seek value computed above, so a
                        // paused or unprepared video starts again from 0.
                        val intent = Intent(
                            textureView.context,
                            VideoPlayerActivity::class.java
                        ).apply {
                            putExtra("io.bidmachine.fileUri", uriPath)
                            putExtra("io.bidmachine.seekTo", seek)
                        }

                        try {
                            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a
                            // context that is not an Activity.
                            if (textureView.context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            textureView.context.startActivity(intent)
                        } catch (e: Throwable) {
                            Logger.instance.error("Could not open the video player", e)
                        }
                    }
                }
            }
        }
    }
}
