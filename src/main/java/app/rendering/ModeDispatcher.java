/*
 * A single final class stands in for many small callbacks: each interface method switches on the
 * mode fixed at construction to pick one behaviour, so one instance answers only the methods its
 * mode was meant for. The behaviours include lifecycle and shutdown actions, codec ranking, fixed
 * error-message suppliers, reflective extractor lookup, player notifications and image decoding.
 * The mode is the only state and never changes, so the methods do not depend on each other or on
 * call order.
 */
package app.rendering;

import android.graphics.Bitmap;
import android.os.Handler;

import bitmap.BitmapDecoder;

import codec.CodecInfo;
import codec.CodecInfoCache;
import codec.Closeable2;
import codec.Listener;

import context.AppContext;

import core.AppConstants;
import core.Evaluator;
import core.Resolver;
import core.ValueHolder;

import disposal.Disposable;

import errors.ErrorCodes;

import events.Event;

import extractor.Extractor;
import extractor.ExtractorFactory;
import extractor.ExtractorFlags;

import io.bidmachine.Function;
import io.bidmachine.LabelData;
import io.bidmachine.PrivacySheetData;
import io.bidmachine.media3.common.ParserException;
import io.bidmachine.media3.exoplayer.ExoPlaybackException;
import io.bidmachine.media3.exoplayer.ExoTimeoutException;
import io.bidmachine.media3.exoplayer.image.ImageDecoderException;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;

import lifecycle.Lifecycle;
import lifecycle.Provider;

import player.EventCallback;
import player.PlayerListener;

import resource.ResourceHolder;

import supplier.ValueSupplier;

public final class ModeDispatcher implements ValueSupplier, Function, Evaluator, ValueHolder, Resolver, Provider, Listener, Closeable2, ExtractorFactory, Disposable {
    /**
     * Read by every switch below. A value not named in a method's switch falls to that method's
     * default branch, so a wrong mode silently picks the default behaviour.
     */
    public final int mode;

    public ModeDispatcher(int i) {
        this.mode = i;
    }

    @Override
    public final void onEvents(Object obj, EventCallback eventCallback) {
        Event event = (Event) obj;
    }

    @Override
    public final void accept(Object obj) {
        // The argument's runtime type must match the mode, or the cast throws ClassCastException:
        // modes 16, 17 and 18 need a Lifecycle, 25 a ResourceHolder, and any other mode an
        // ExecutorService, which is shut down.
        switch (mode) {
            case 16:
                Lifecycle lifecycle = (Lifecycle) obj;
                lifecycle.stop();
                return;
            case 17:
                Lifecycle lifecycle2 = (Lifecycle) obj;
                lifecycle2.start();
                return;
            case 18:
                Lifecycle lifecycle3 = (Lifecycle) obj;
                lifecycle3.reset();
                return;
            case 25:
                ResourceHolder resourceHolder = (ResourceHolder) obj;
                resourceHolder.resource.release();
                return;
            default:
                ExecutorService executorService = (ExecutorService) obj;
                executorService.shutdown();
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Modes 7 and 8 return the argument itself, with the cast only checking its type. Other
        // modes return its string form, which throws NullPointerException on null.
        switch (mode) {
            case 7:
                LabelData labelData = (LabelData) obj;
                return labelData;
            case 8:
                PrivacySheetData privacySheetData = (PrivacySheetData) obj;
                return privacySheetData;
            default:
                return obj.toString();
        }
    }

    // Ranks codecs: mode 23 favours built-in Google/Android codecs, otherwise hardware-accelerated ones.
    @Override
    public final int score(Object obj) {
        switch (mode) {
            case 23:
                CodecInfo codecInfo = (CodecInfo) obj;
                HashMap hashMap = CodecInfoCache.cache;
                String str = codecInfo.name;
                // For example, a name starting "c2.android" scores 1 on any SDK level. The exact
                // raw MTK audio decoder name scores -1 only below SDK 26, and everything else
                // scores 0.
                return (str.startsWith("OMX.google") || str.startsWith("c2.android")) ? 1 : (AppConstants.sdkInt < 26 && str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0;
            default:
                CodecInfo codecInfo2 = (CodecInfo) obj;
                HashMap hashMap2 = CodecInfoCache.cache;
                // Scores range from 0 to 3. A hardware-accelerated codec that is not software-only
                // gets 2 + 1 = 3, and a software-only codec without acceleration gets 0.
                return (codecInfo2.hardwareAccelerated ? 2 : 0) + (!codecInfo2.softwareOnly ? 1 : 0);
        }
    }

    /**
     * Ignores the mode. A ParserException is rethrown with both the array length and the given
     * input length in its message, and any other IOException is wrapped as it is.
     */
    public final Bitmap decodeBitmap(int i, byte[] data) throws ImageDecoderException {
        try {
            return BitmapDecoder.decode(data, i);
        } catch (ParserException e) {
            throw new ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = "
                    + data.length + ", input length = " + i + ")", e);
        } catch (IOException e2) {
            throw new ImageDecoderException(e2);
        }
    }

    public final Constructor createExtractorConstructor() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Reflection failures are not caught and reach the caller, for example
        // ClassNotFoundException when the extractor class is absent at runtime.
        switch (mode) {
            case 27: {
                int[] flags = ExtractorFlags.flags;
                // The FLAC extractor is only offered when its native library is available.
                if (Boolean.TRUE.equals(Class.forName("io.bidmachine.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null))) {
                    // Returns a constructor taking one int. When the library's availability check
                    // does not return TRUE, the method returns null, so callers in mode 27 must
                    // handle null.
                    return Class.forName("io.bidmachine.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(new Class[]{Integer.TYPE});
                }
                return null;
            }
            default: {
                int[] flags = ExtractorFlags.flags;
                // Any mode other than 27 looks up a no-argument constructor instead.
                return Class.forName("io.bidmachine.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
            }
        }
    }

    @Override
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // The result is false for every input and mode.
        return false;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return "ColorSource don't found. Can't parse context color";
            case 1:
                return "ColorSource don't found. Can't create context gradient";
            case 2:
                return "ColorSource don't found. Can't parse color";
            case 3:
                return "ColorSource don't found. Can't create Gradient";
            case 4:
                return "ColorSource don't found. Set one of: color, gradient, context_color, context_gradient";
            case 5:
                return "Failed to parse all colors. Check if colors are specified correctly.";
            case 6:
                return "Not all colors were parsed, check if the colors are specified correctly";
            // The result is the year, since field 1 is Calendar.YEAR, boxed as an Integer rather
            // than a String like the other branches.
            case 10: {
                Handler handler = AppContext.mainHandler;
                // Current year, falling back to the US locale and then GMT if the default calendar fails.
                Calendar calendar;
                try {
                    calendar = Calendar.getInstance();
                } catch (Throwable e) {
                    try {
                        calendar = Calendar.getInstance(Locale.US);
                    } catch (Throwable e1) {
                        calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.US);
                    }
                }
                return calendar.get(1);
            }
            // Every mode not listed, including 7 or 13, returns this permission message.
            default: {
                Handler handler = AppContext.mainHandler;
                return String.format("Manifest permission not found: %s. Check the integration.", "android.permission.ACCESS_NETWORK_STATE");
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        int mode2 = mode;
        switch (mode2) {
            case 13:
                PlayerListener eventLogger = (PlayerListener) obj;
                int timeoutCode = ErrorCodes.timeoutCode;
                ExoTimeoutException timeoutException = new ExoTimeoutException(1);
                // Mode 13 reports a playback error to the listener, wrapping a newly created
                // timeout exception. Every other mode calls onRenderedFirstFrame instead.
                eventLogger.onPlayerError(new ExoPlaybackException(2, timeoutException, 1003));
                return;
            default:
                PlayerListener listener = (PlayerListener) obj;
                listener.onRenderedFirstFrame();
                return;
        }
    }

    /**
     * Does nothing, because the instance holds no resources beyond its final mode.
     */
    @Override
    public final void release() {
    }
}
