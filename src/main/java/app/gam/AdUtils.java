/*
 * Converts waterfall ad-unit settings into GAM ad requests and turns paid-event values into
 * EstimatedPrice protobuf messages. buildRequest copies the request agent and targeting pairs.
 * toEstimatedPrice maps a live AdValue directly, while readEstimatedPrice reaches a value object
 * by reflection through AbstractEncoder and keeps only the fields it could read. None of the
 * methods hold state.
 */
package app.gam;

import android.text.TextUtils;

import com.explorestack.protobuf.DoubleValue;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.UInt32Value;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import app.media.AbstractEncoder;

import io.bidmachine.protobuf.Waterfall;

import java.util.Map;

public abstract class AdUtils {

    /**
     * A blank or null agent is skipped, so an ad unit with no settings yields a plain default
     * request. A targeting entry whose key or value is null or empty is dropped, not sent.
     */
    public static AdManagerAdRequest buildRequest(Waterfall.Configuration.AdUnit adUnit) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        String requestAgent = adUnit.getRequestAgent();
        if (!TextUtils.isEmpty(requestAgent)) {
            builder.setRequestAgent(requestAgent);
        }
        for (Map.Entry<String, String> entry : adUnit.getCustomTargetingMap().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.addCustomTargeting(key, value);
            }
        }
        return builder.build();
    }

    /**
     * The value field carries the micros amount as a double without scaling, so 1500000 micros
     * becomes 1500000.0. All three wrappers are always set.
     */
    public static Waterfall.Result.EstimatedPrice toEstimatedPrice(AdValue adValue) {
        return Waterfall.Result.EstimatedPrice.newBuilder()
                .setValue(DoubleValue.newBuilder().setValue(adValue.getValueMicros()).build())
                .setCurrency(StringValue.newBuilder().setValue(adValue.getCurrencyCode()).build())
                .setPrecision(UInt32Value.newBuilder().setValue(adValue.getPrecisionType()).build())
                .build();
    }

    /**
     * Reads precision, currency and value by reflection from the object found at the given field
     * path; returns null when nothing could be read.
     */
    public static Waterfall.Result.EstimatedPrice readEstimatedPrice(String[] fieldPathSegments, Object from) {
        try {
            Object adValue = AbstractEncoder.readFieldPath(fieldPathSegments, from);
            if (adValue == null) {
                return null;
            }

            // Fields b, c and d are cast to Integer, String and Number. A field of another type
            // throws ClassCastException, which the catch below turns into null.
            Integer precision = (Integer) AbstractEncoder.readField(adValue, adValue.getClass(), "b");
            String currency = (String) AbstractEncoder.readField(adValue, adValue.getClass(), "c");
            Number valueMicros = (Number) AbstractEncoder.readField(adValue, adValue.getClass(), "d");
            Double value = valueMicros != null ? valueMicros.doubleValue() : null;

            // Only an all-null read counts as nothing found. With currency present but value
            // missing, the message carries currency and precision and leaves value unset.
            if (precision == null && currency == null && value == null) {
                return null;
            }

            Waterfall.Result.EstimatedPrice.Builder builder = Waterfall.Result.EstimatedPrice.newBuilder();
            if (value != null) {
                builder.setValue(DoubleValue.newBuilder().setValue(value).build());
            }
            if (currency != null) {
                builder.setCurrency(StringValue.newBuilder().setValue(currency).build());
            }
            if (precision != null) {
                builder.setPrecision(UInt32Value.newBuilder().setValue(precision).build());
            }
            return builder.build();
        } catch (Throwable ignored) {
        }
        return null;
    }

}
