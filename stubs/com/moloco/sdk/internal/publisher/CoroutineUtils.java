// Stand-in for helpers that R8 gathered under this Moloco SDK name: Room's database helpers
// (Room's runtime is an AAR, not on a Maven class path), the Moloco SDK's countdown and state
// flow helpers, the FLAC frame header check of the media code, the mute button and ad content
// composables of its native ads, and Compose's AndroidView.
package com.moloco.sdk.internal.publisher;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.ModifierKt;

import app.db.driver.Connection;
import app.db.driver.Statement;

import database.BaseDatabase;

import extractor.SampleNumberHolder;
import extractor.StreamMetadata;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.RendererColors;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.RenderedAd;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ClickCallbacks;

import g1.f_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import mediautil.ParsableByteArray;

import z0.Composer;
import z0.ComposerImpl;
import z0.j_2;

public final class CoroutineUtils {

    /**
     * Runs the block on the database's connection and waits for its result.
     */
    public static <T> T runBlocking(Object database, boolean readOnly, boolean inTransaction, Function1 block) {
        return ((BaseDatabase) database).useConnection(readOnly, inTransaction, block);
    }

    /** Throws the exception a coroutine was resumed with; does nothing for a value. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * The mute toggle of a video ad: a composable taking whether the sound is off, what a tap
     * does, the composer and the changed bits, that shows mutedIcon (sound off) or unmutedIcon
     * tinted with tint, as the "mute" element. There is no layout here, so its size, padding,
     * offset, alignment and background (the first five arguments) have no effect.
     */
    public static f_2 muteToggleButton(long size, long padding, long offset, k1.a alignment, Object background,
            long tint, Drawable mutedIcon, Drawable unmutedIcon, ComposerImpl composer, int changed) {
        mutedIcon.setTint((int) tint);
        unmutedIcon.setTint((int) tint);
        Function4<Object, Object, Object, Object, Object> button = (muted, onToggle, buttonComposer, bits) -> {
            ((ComposerImpl) buttonComposer).emit("mute", (Boolean) muted ? mutedIcon : unmutedIcon, (Function0<?>) onToggle);
            return Unit.INSTANCE;
        };
        return new f_2(0, true, button);
    }

    /**
     * Shows a rendered video ad: the video ("media"; a tap is an ad click), its mute button (a tap
     * flips the ad's muted flag), its call to action ("cta") and its icon slot, each with its click
     * handler from clicks. The null arguments are slots and options the native ad leaves out;
     * modifier, backgroundColor and colors only affect drawing, which there is none of here.
     */
    public static void renderAdContent(RenderedAd ad, k1.m_2 modifier, long backgroundColor, f_2 muteButton,
            Object progressBar, Object skipButton, Object closeButton, Object countdown, ClickCallbacks clicks,
            Object companion, Object overlay, f_2 iconSlot, RendererColors colors, boolean showControls,
            Composer composer, int changed, int changed1, int defaults) {
        ComposerImpl shown = (ComposerImpl) composer;
        shown.emit("media", ad, clicks.onAdClick);
        Function0<Unit> toggle = () -> {
            ad.muted = !ad.muted;
            return Unit.INSTANCE;
        };
        muteButton.invoke(ad.muted, toggle, shown, 0);
        shown.emit("cta", null, clicks.onCtaClick);
        iconSlot.invoke(clicks.onIconClick, shown, 0);
    }

    /**
     * Compose's AndroidView: the view factory makes from the composer's context, once per place in
     * the composition; it goes in the composition's host and is shown as an element tagged with the
     * modifier's test tag ("view" without one). update, when given, runs on it at each composition.
     */
    public static void androidView(Function1 factory, Modifier modifier, Function1 update,
            Composer composer, int changed, int defaults) {
        ComposerImpl composition = (ComposerImpl) composer;
        Object view = composition.A();
        if (view == j_2.a) {
            view = factory.invoke(composition.context);
            composition.f0(view);
            composition.hold((View) view);
        }
        if (update != null) {
            update.invoke(view);
        }
        Object tag = modifier != null ? ModifierKt.setting(modifier, "testTag") : null;
        composition.emit(tag != null ? (String) tag : "view", view, null);
    }

    public static void execSql(Connection connection, String sql) {
        try (Statement statement = connection.prepare(sql)) {
            statement.step();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Drops the triggers that keep full-text tables in step with their content tables; they are
     * made again with the schema.
     */
    public static void postMigrate(Connection connection) {
        List<String> triggers = new ArrayList<>();
        try (Statement statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'")) {
            while (statement.step()) {
                String name = statement.getText(0);
                if (name.startsWith("room_fts_content_sync_")) {
                    triggers.add(name);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        for (String trigger : triggers) {
            execSql(connection, "DROP TRIGGER IF EXISTS " + trigger);
        }
    }

    /**
     * The values of flow as a state flow shared in scope, starting as policy says, that holds
     * initialValue until flow gives its first value (kotlinx.coroutines' stateIn).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static StateFlow<Object> stateIn(Flow flow, CoroutineScope scope, SharingStarted policy,
            Object initialValue) {
        return FlowKt.stateIn(flow, scope, policy, initialValue);
    }

    /**
     * A countdown: seconds, then one less each second down to 0, shared in scope as a state flow
     * that runs while it is collected and stops when nobody collects it any more. The counting
     * runs on context when one is given, otherwise on the scope's own.
     */
    public static StateFlow<Integer> createState(int seconds, CoroutineScope scope, CoroutineContext context) {
        List<Integer> steps = new ArrayList<>();
        for (int left = seconds; left >= 0; left--) {
            steps.add(left);
        }
        // The first value comes at once, each later one a second after the one before.
        Flow<Integer> countdown = FlowKt.onEach(FlowKt.asFlow(steps),
                (left, continuation) -> left == seconds ? Unit.INSTANCE : DelayKt.delay(1000L, continuation));
        if (context != null) {
            countdown = FlowKt.flowOn(countdown, context);
        }
        return FlowKt.stateIn(countdown, scope,
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), Math.max(seconds, 0));
    }

    /** The sample rates FLAC frame headers give by codes 1 to 11. */
    private static final int[] FLAC_SAMPLE_RATES = {
        88200, 176400, 192000, 8000, 16000, 22050, 24000, 32000, 44100, 48000, 96000
    };

    /** The bits per sample FLAC frame headers give by codes 0 to 7; 0 is "see the stream info", -1 reserved. */
    private static final int[] FLAC_SAMPLE_SIZES = {0, 8, 12, -1, 16, 20, 24, 32};

    /**
     * Whether data, from its position, holds the header of a FLAC frame of the stream metadata
     * describes that starts with frameStartMarker (the 14-bit sync code, a reserved 0 bit and the
     * blocking strategy bit: 0xFFF8 for frames of a fixed block size, 0xFFF9 for variable ones).
     * The header is checked field by field: block size and sample rate codes, channel assignment,
     * sample size, the reserved bit, the coded frame or sample number, the block size and sample
     * rate that follow for some codes, and the CRC-8 at its end. When it passes, the number of the
     * frame's first sample goes into sampleNumberHolder (for a fixed block size, the frame number
     * times the stream's largest block size). The position of data moves past what was read.
     */
    public static boolean checkFrameHeader(ParsableByteArray data, StreamMetadata metadata, int frameStartMarker,
            SampleNumberHolder sampleNumberHolder) {
        int start = data.getPosition();
        int first = nextByte(data);
        int second = nextByte(data);
        if (first < 0 || second < 0 || (first << 8 | second) != frameStartMarker) {
            return false;
        }
        boolean variableBlockSize = (frameStartMarker & 1) == 1;
        int codes = nextByte(data);
        int layout = nextByte(data);
        if (codes < 0 || layout < 0) {
            return false;
        }
        int blockSizeCode = codes >> 4;
        int sampleRateCode = codes & 0x0F;
        int channelCode = layout >> 4;
        int sampleSizeCode = (layout >> 1) & 0x07;
        if ((layout & 1) != 0) {
            return false;
        }
        // Codes 0 to 7 give 1 to 8 independent channels; 8 to 10 are stereo pairs coded together.
        boolean channelsMatch = channelCode <= 7
                ? channelCode + 1 == metadata.channels
                : channelCode <= 10 && metadata.channels == 2;
        if (!channelsMatch) {
            return false;
        }
        int sampleSize = FLAC_SAMPLE_SIZES[sampleSizeCode];
        if (sampleSize < 0 || (sampleSize != 0 && sampleSize != metadata.bitsPerSample)) {
            return false;
        }
        long number = readCodedNumber(data);
        if (number < 0) {
            return false;
        }
        int blockSize = readBlockSize(data, blockSizeCode);
        if (blockSize <= 0 || blockSize > metadata.maxBlockSizeSamples) {
            return false;
        }
        if (!checkSampleRate(data, sampleRateCode, metadata.sampleRate)) {
            return false;
        }
        int end = data.getPosition();
        int crc = nextByte(data);
        if (crc < 0 || crc != crc8(data.data, start, end)) {
            return false;
        }
        sampleNumberHolder.sampleNumber = variableBlockSize ? number : number * metadata.maxBlockSizeSamples;
        return true;
    }

    /** The next byte of data, 0 to 255, or -1 when the array holds no more. */
    private static int nextByte(ParsableByteArray data) {
        return data.getPosition() < data.data.length ? data.readUnsignedByte() : -1;
    }

    /**
     * Reads a frame or sample number coded as UTF-8 codes characters, in 1 to 7 bytes (up to 36
     * bits): the count of leading 1 bits of the first byte is the count of bytes, and each byte
     * after it starts with the bits 10 and carries 6 bits. -1 when the coding is broken.
     */
    private static long readCodedNumber(ParsableByteArray data) {
        int first = nextByte(data);
        if (first < 0) {
            return -1;
        }
        if ((first & 0x80) == 0) {
            return first;
        }
        int length = 0;
        while (length < 8 && (first & (0x80 >> length)) != 0) {
            length++;
        }
        if (length < 2 || length > 7) {
            return -1;
        }
        long value = first & (0x7F >> length);
        for (int i = 1; i < length; i++) {
            int next = nextByte(data);
            if (next < 0 || (next & 0xC0) != 0x80) {
                return -1;
            }
            value = value << 6 | (next & 0x3F);
        }
        return value;
    }

    /** The frame's block size in samples for the code, reading it where the code says it follows; -1 for the reserved code 0. */
    private static int readBlockSize(ParsableByteArray data, int code) {
        if (code == 1) {
            return 192;
        } else if (code >= 2 && code <= 5) {
            return 576 << (code - 2);
        } else if (code == 6) {
            int value = nextByte(data);
            return value < 0 ? -1 : value + 1;
        } else if (code == 7) {
            int high = nextByte(data);
            int low = nextByte(data);
            return high < 0 || low < 0 ? -1 : (high << 8 | low) + 1;
        } else if (code >= 8) {
            return 256 << (code - 8);
        }
        return -1;
    }

    /**
     * Whether the frame's sample rate is the stream's: code 0 refers to the stream info, 1 to 11
     * name a rate, 12 to 14 are followed by the rate in kHz (one byte), Hz or tens of Hz (two
     * bytes), and 15 is invalid.
     */
    private static boolean checkSampleRate(ParsableByteArray data, int code, int sampleRate) {
        if (code == 0) {
            return true;
        } else if (code <= 11) {
            return FLAC_SAMPLE_RATES[code - 1] == sampleRate;
        } else if (code == 12) {
            int kiloHertz = nextByte(data);
            return kiloHertz >= 0 && kiloHertz * 1000 == sampleRate;
        } else if (code <= 14) {
            int high = nextByte(data);
            int low = nextByte(data);
            if (high < 0 || low < 0) {
                return false;
            }
            int value = high << 8 | low;
            return (code == 14 ? value * 10 : value) == sampleRate;
        }
        return false;
    }

    /** The CRC-8 (polynomial x^8 + x^2 + x + 1, starting at 0) of bytes[start, end). */
    private static int crc8(byte[] bytes, int start, int end) {
        int crc = 0;
        for (int i = start; i < end; i++) {
            crc ^= bytes[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
        }
        return crc;
    }
}
