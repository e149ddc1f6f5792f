package ek;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import dispatch.BaseAd;

import io.bidmachine.AdsFormat;

/**
 * The loaded mediation ads kept for later shows, by format (under its R8 name).
 */
public final class d_2 {

    private final Map<AdsFormat, List<BaseAd>> ads = new EnumMap<>(AdsFormat.class);

    public synchronized void put(BaseAd ad) {
        ads.computeIfAbsent(ad.adsFormat, format -> new ArrayList<>()).add(ad);
    }

    /** The kept ad of the format whose ad unit pays most; null when none is kept. */
    public synchronized BaseAd a(AdsFormat format) {
        BaseAd best = null;
        for (BaseAd ad : ads.getOrDefault(format, List.of())) {
            if (best == null || ad.adUnit.getPrice() > best.adUnit.getPrice()) {
                best = ad;
            }
        }
        return best;
    }

    /** How many ads of the format are kept. */
    public synchronized int b(AdsFormat format) {
        return ads.getOrDefault(format, List.of()).size();
    }
}
