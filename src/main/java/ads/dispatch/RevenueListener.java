package ads.dispatch;

import io.bidmachine.protobuf.Waterfall;

/**
 * Told each time a shown ad earns revenue.
 */
public interface RevenueListener {

    void onRevenue(Ad ad, Waterfall.Result.EstimatedPrice price);
}
