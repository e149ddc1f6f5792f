package ads.dispatch;

import io.bidmachine.protobuf.Waterfall;

/**
 * What a network said about a loaded ad: its estimated price and its response info as text.
 * Either may be null.
 */
public final class AdValueInfo {

    public final Waterfall.Result.EstimatedPrice price;

    public final String responseInfo;

    public AdValueInfo(Waterfall.Result.EstimatedPrice price, String responseInfo) {
        this.price = price;
        this.responseInfo = responseInfo;
    }
}
