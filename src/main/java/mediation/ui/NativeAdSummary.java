/*
 * Builds a plain text summary of a native ad, one line per asset in a fixed order: headline, body,
 * advertiser, call to action, price, star rating, store, a video flag, first image URI and icon
 * URI. Each line comes from a format string resource and ends with a newline, and the video line
 * is always written, so the summary always ends with a newline.
 */
package mediation.ui;

import android.content.Context;

import com.dream.onet.dragon.puzzle.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.moloco.sdk.internal.publisher.j0_2;

public final class NativeAdSummary {
  public final String summary;

  public NativeAdSummary(Context context, NativeAd nativeAd) {
    StringBuilder stringBuilder = new StringBuilder();

    // Each text asset is written only when j0_2.V0 returns false for it.
    if (!j0_2.V0(nativeAd.getHeadline())) {
      stringBuilder.append(context.getString(R.string.gmts_native_headline, nativeAd.getHeadline()));
      stringBuilder.append("\n");
    }

    if (!j0_2.V0(nativeAd.getBody())) {
      stringBuilder.append(context.getString(R.string.gmts_native_body, nativeAd.getBody()));
      stringBuilder.append("\n");
    }

    if (!j0_2.V0(nativeAd.getAdvertiser())) {
      stringBuilder.append(context.getString(R.string.gmts_native_advertiser, nativeAd.getAdvertiser()));
      stringBuilder.append("\n");
    }

    if (!j0_2.V0(nativeAd.getCallToAction())) {
      stringBuilder.append(context.getString(R.string.gmts_native_cta, nativeAd.getCallToAction()));
      stringBuilder.append("\n");
    }

    if (!j0_2.V0(nativeAd.getPrice())) {
      stringBuilder.append(context.getString(R.string.gmts_native_price, nativeAd.getPrice()));
      stringBuilder.append("\n");
    }

    // A null rating or one of 0.0 or less is left out; 4.5 is written, 0.0 is not.
    if (nativeAd.getStarRating() != null && nativeAd.getStarRating() > 0.0) {
      stringBuilder.append(context.getString(R.string.gmts_native_star_rating, nativeAd.getStarRating()));
      stringBuilder.append("\n");
    }

    if (!j0_2.V0(nativeAd.getStore())) {
      stringBuilder.append(context.getString(R.string.gmts_native_store, nativeAd.getStore()));
      stringBuilder.append("\n");
    }

    // True only when media content exists and reports video; otherwise the false line is written.
    if (nativeAd.getMediaContent() != null && nativeAd.getMediaContent().hasVideoContent()) {
      stringBuilder.append(context.getString(R.string.gmts_native_contains_video_true));
    } else {
      stringBuilder.append(context.getString(R.string.gmts_native_contains_video_false));
    }
    stringBuilder.append("\n");

    // Only the first image is used, and only when its URI is non-null.
    if (!nativeAd.getImages().isEmpty() && ((com.google.android.gms.ads.nativead.NativeAd.Image) nativeAd.getImages().get(0)).getUri() != null) {
      stringBuilder.append(
          context.getString(R.string.gmts_native_image,
                            ((com.google.android.gms.ads.nativead.NativeAd.Image) nativeAd.getImages().get(0)).getUri().toString()
          )
      );
      stringBuilder.append("\n");
    }

    if (nativeAd.getIcon() != null && nativeAd.getIcon().getUri() != null) {
      stringBuilder.append(context.getString(R.string.gmts_native_icon, nativeAd.getIcon().getUri().toString()));
      stringBuilder.append("\n");
    }

    this.summary = stringBuilder.toString();
  }
}
