// Not a name of the Google Mobile Ads SDK: the engine behind its preloaders (InterstitialAdPreloader,
// RewardedAdPreloader, AppOpenAdPreloader), written once here. For each preload id it keeps a
// buffer of loaded ads of one format and loads a new one for each ad the app polls out. There is
// no ad server: a load for an ad unit id succeeds, one for an empty ad unit id fails with an
// invalid-request error (code 1). Every load and every event happens in a main-looper message.
package com.google.android.gms.ads.preload;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.ResponseInfo;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Preloader<AdT> {

    /** Makes a loaded ad of the preloader's format. */
    public interface AdFactory<AdT> {
        AdT make(String adUnitId, ResponseInfo responseInfo);
    }

    /** What one preload id was started with, and the loaded ads waiting to be polled. */
    private static final class Buffer<AdT> {
        final PreloadConfiguration configuration;
        final PreloadCallbackV2 callback;
        final ArrayDeque<AdT> ads = new ArrayDeque<>();

        Buffer(PreloadConfiguration configuration, PreloadCallbackV2 callback) {
            this.configuration = configuration;
            this.callback = callback;
        }
    }

    private final AdFactory<AdT> factory;
    private final Map<String, Buffer<AdT>> buffers = new HashMap<>();

    public Preloader(AdFactory<AdT> factory) {
        this.factory = factory;
    }

    /**
     * Starts filling a buffer of the configured size under the preload id. A preload id already
     * started keeps its buffer; then nothing starts and the answer is false.
     */
    public synchronized boolean start(String preloadId, PreloadConfiguration configuration,
            PreloadCallbackV2 callback) {
        if (buffers.containsKey(preloadId)) {
            return false;
        }
        Buffer<AdT> buffer = new Buffer<>(configuration, callback);
        buffers.put(preloadId, buffer);
        for (int i = 0; i < configuration.getBufferSize(); i++) {
            loadOne(preloadId, buffer);
        }
        return true;
    }

    /** Whether a loaded ad waits under the preload id. */
    public synchronized boolean isAdAvailable(String preloadId) {
        Buffer<AdT> buffer = buffers.get(preloadId);
        return buffer != null && !buffer.ads.isEmpty();
    }

    /**
     * Takes the oldest loaded ad out of the buffer, or null when none waits, and starts a load to
     * take its place. Taking the last one tells the callback that the buffer is exhausted.
     */
    public synchronized AdT pollAd(String preloadId) {
        Buffer<AdT> buffer = buffers.get(preloadId);
        if (buffer == null || buffer.ads.isEmpty()) {
            return null;
        }
        AdT ad = buffer.ads.poll();
        if (buffer.ads.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> buffer.callback.onAdsExhausted(preloadId));
        }
        loadOne(preloadId, buffer);
        return ad;
    }

    private void loadOne(String preloadId, Buffer<AdT> buffer) {
        final String adUnitId = buffer.configuration.getAdUnitId();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                buffer.callback.onAdFailedToPreload(preloadId,
                        new AdError(1, "Invalid request: the ad unit id is empty", MobileAds.ERROR_DOMAIN));
                return;
            }
            ResponseInfo responseInfo = new ResponseInfo(UUID.randomUUID().toString());
            AdT ad = factory.make(adUnitId, responseInfo);
            synchronized (this) {
                buffer.ads.add(ad);
            }
            buffer.callback.onAdPreloaded(preloadId, responseInfo);
        });
    }
}
