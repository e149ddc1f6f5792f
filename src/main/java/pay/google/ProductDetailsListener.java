package pay.google;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.norletor.pay.DDOPayData;
import com.norletor.pay.DDOPayList;
import com.norletor.util.debug.DDODebug;

import java.util.List;

/**
 * Hears the details of the products of one type: each configured product found gets its store
 * price, the details are kept in the plugin's productDetailsMap for the purchase flow, and the
 * price list goes to the pay callback (the game's paymentListMethod). This is the role of
 * app.color.ResourceHolder(plugin, skuType, payType), which is not in the build yet.
 */
public final class ProductDetailsListener implements ProductDetailsResponseListener {

    public final GooglePayPlugin plugin;
    /** "inapp" or "subs". */
    public final String skuType;
    /** 1 for one-time products, 2 for subscriptions. */
    public final int payType;

    public ProductDetailsListener(GooglePayPlugin plugin, String skuType, int payType) {
        this.plugin = plugin;
        this.skuType = skuType;
        this.payType = payType;
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, QueryProductDetailsResult queryResult) {
        if (result.getResponseCode() != 0) {
            plugin.reportPayFailure(1, result);
            return;
        }
        List<ProductDetails> detailsList = queryResult.getProductDetailsList();
        DDOPayList list = new DDOPayList();
        list.mType = payType;
        for (ProductDetails details : detailsList) {
            String productId = details.getProductId();
            List dataList = plugin.payDataByProduct != null ? (List) plugin.payDataByProduct.get(productId) : null;
            if (dataList == null) {
                continue;
            }
            for (Object item : dataList) {
                DDOPayData data = (DDOPayData) item;
                if (data == null) {
                    continue;
                }
                if ("subs".equals(skuType)) {
                    fillSubscriptionPrices(data, details);
                } else if ("inapp".equals(skuType) && details.getOneTimePurchaseOfferDetails() != null) {
                    ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
                    data.mPrice = offer.getFormattedPrice();
                    data.mPriceAmountMicros = offer.getPriceAmountMicros();
                    data.mPriceCurrencyCode = offer.getPriceCurrencyCode();
                }
                // A product without a price (e.g. a subscription without offers) is listed too.
                list.addData(data);
                plugin.productDetailsMap.put(productId, details);
            }
        }
        DDODebug.LogD("ddo_google_pay", "Product details of ", skuType, ": ", DDODebug.LogStr(list.size()));
        if (!list.isEmpty() && plugin.callback != null) {
            plugin.callback.onPaymentDataList(list);
        }
    }

    /**
     * The base plan (an offer without an offer id) gives the price, other offers the offer price,
     * each from its first pricing phase.
     */
    private static void fillSubscriptionPrices(DDOPayData data, ProductDetails details) {
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null) {
            return;
        }
        for (ProductDetails.SubscriptionOfferDetails offer : offers) {
            ProductDetails.PricingPhase phase = offer.getPricingPhases().getPricingPhaseList().get(0);
            if (offer.getOfferId() == null) {
                data.mPrice = phase.getFormattedPrice();
                data.mPriceAmountMicros = phase.getPriceAmountMicros();
                data.mPriceCurrencyCode = phase.getPriceCurrencyCode();
            } else {
                data.mOfferPrice = phase.getFormattedPrice();
                data.mOfferPriceAmountMicros = phase.getPriceAmountMicros();
                data.mOfferPriceCurrencyCode = phase.getPriceCurrencyCode();
            }
        }
    }
}
