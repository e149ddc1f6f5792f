/*
 * Converts between the waterfall's configuration and result messages and the ad library's request
 * and revenue objects. buildAdRequest turns a configured ad unit into an AdManagerAdRequest before
 * each load. toEstimatedPrice and readEstimatedPrice both produce an EstimatedPrice message: the
 * first from an AdValue reported by a paid event, the second by following a path of named fields
 * inside a loaded ad object through AbstractEncoder. The class holds no state and exposes only
 * static methods.
 */
package adapters.gam;

import android.text.TextUtils;

import com.explorestack.protobuf.DoubleValue;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.UInt32Value;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import io.bidmachine.protobuf.Waterfall;

import java.util.Map;

import app.media.AbstractEncoder;

public abstract class GamHelper {
    public static AdManagerAdRequest buildAdRequest(Waterfall.Configuration.AdUnit adUnit) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        String requestAgent = adUnit.getRequestAgent();
        // A null or empty request agent is left unset on the builder instead of being sent as an
        // empty value.
        if (!TextUtils.isEmpty(requestAgent)) {
            builder.setRequestAgent(requestAgent);
        }
        for (Map.Entry<String, String> entry : adUnit.getCustomTargetingMap().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Entries whose key or value is null or empty are dropped, e.g. targeting {a=1, b=""}
            // adds only a=1.
            if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
                builder.addCustomTargeting(key, value);
            }
        }
        return builder.build();
    }

    /**
     * The micros value, currency code and precision type are copied with no unit conversion, so
     * the value field holds micros, e.g. 1500000 for 1.5 currency units.
     */
    public static Waterfall.Result.EstimatedPrice toEstimatedPrice(AdValue adValue) {
        return Waterfall.Result.EstimatedPrice.newBuilder()
                .setValue(DoubleValue.newBuilder().setValue(adValue.getValueMicros()).build())
                .setCurrency(StringValue.newBuilder().setValue(adValue.getCurrencyCode()).build())
                .setPrecision(UInt32Value.newBuilder().setValue(adValue.getPrecisionType()).build()).build();
    }

    /** Reads the price reported inside the ad object by following the given field path; null if unavailable. */
    public static Waterfall.Result.EstimatedPrice readEstimatedPrice(String[] strArr, Object obj) {
        // Any throwable along the way, such as a ClassCastException from the casts below, yields
        // null instead of reaching the caller.
        try {
            Object readFieldPath = AbstractEncoder.readFieldPath(strArr, obj);
            if (readFieldPath == null) {
                return null;
            }
            // The integer read from b becomes the precision, the string from c the currency and
            // the number from d the value; each one that is null stays unset in the message.
            Integer num = (Integer) AbstractEncoder.readField(readFieldPath, readFieldPath.getClass(), "b");
            String str = (String) AbstractEncoder.readField(readFieldPath, readFieldPath.getClass(), "c");
            Number number = (Number) AbstractEncoder.readField(readFieldPath, readFieldPath.getClass(), "d");
            // Any Number subtype is accepted and widened to double, so an Integer or Long stored
            // there works as well.
            Double valueOf = number != null ? Double.valueOf(number.doubleValue()) : null;
            // When all three fields are absent, null is returned rather than an empty message.
            if (num == null && str == null && valueOf == null) {
                return null;
            }
            Waterfall.Result.EstimatedPrice.Builder newBuilder = Waterfall.Result.EstimatedPrice.newBuilder();
            if (valueOf != null) {
                newBuilder.setValue(DoubleValue.newBuilder().setValue(valueOf.doubleValue()).build());
            }
            if (str != null) {
                newBuilder.setCurrency(StringValue.newBuilder().setValue(str).build());
            }
            if (num != null) {
                newBuilder.setPrecision(UInt32Value.newBuilder().setValue(num.intValue()).build());
            }
            return newBuilder.build();
        } catch (Throwable unused) {
            return null;
        }
    }
}
