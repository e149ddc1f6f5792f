// Stand-in for Google Play Billing's BillingClient (the Play Billing library is an AAR and needs
// the Play Store): no network and no store. It connects at once, answers a product query with
// the products asked for (priced from the catalogue code gives it), and never takes payment: a purchase flow answers USER_CANCELED. Only
// test code may set testPurchasesPaid, which makes a purchase flow buy the products. Every
// listener is called on the main looper, as the real client's are.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class BillingClient {

    /** The response codes the stand-in answers with. */
    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    /**
     * For tests only: while true, a purchase flow buys the products it offers (the purchases are
     * then held until consumed); while false, the default, every purchase flow is cancelled.
     */
    public static volatile boolean testPurchasesPaid;

    /**
     * The purchases the Play account holds, shared by every client as the Play Store's are:
     * bought and not yet consumed.
     */
    private static final List<Purchase> heldPurchases = new ArrayList<>();

    private static final Random orderNumbers = new Random();

    /** The store's catalogue: the price of each product id, as setCatalogPrice gave it. */
    private static final Map<String, ProductDetails.PricingPhase> catalogue = new HashMap<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Puts a product's price in the catalogue, in millionths of the currency (990000 with "USD" is
     * 0.99 dollars, shown as the default locale formats it, e.g. "$0.99"); a null currency takes
     * the product out. Products out of the catalogue are answered without a price.
     */
    public static void setCatalogPrice(String productId, long priceAmountMicros, String currencyCode) {
        synchronized (catalogue) {
            if (currencyCode == null) {
                catalogue.remove(productId);
                return;
            }
            NumberFormat format = NumberFormat.getCurrencyInstance();
            format.setCurrency(Currency.getInstance(currencyCode));
            catalogue.put(productId, new ProductDetails.PricingPhase(
                    format.format(priceAmountMicros / 1_000_000.0), priceAmountMicros, currencyCode));
        }
    }

    /** Whether the client is connected. */
    public boolean isReady() {
        return ready;
    }

    /** Connects; the listener then hears OK. */
    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    /** Answers with a ProductDetails for each product asked for, with its catalogue price. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        mainHandler.post(() -> {
            if (!ready) {
                listener.onProductDetailsResponse(disconnected(),
                        new QueryProductDetailsResult(Collections.emptyList()));
                return;
            }
            List<ProductDetails> details = new ArrayList<>();
            for (QueryProductDetailsParams.Product product : params.productList) {
                ProductDetails.PricingPhase price;
                synchronized (catalogue) {
                    price = catalogue.get(product.productId);
                }
                details.add(new ProductDetails(product.productId, product.productType, price));
            }
            listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), new QueryProductDetailsResult(details));
        });
    }

    /**
     * Starts a purchase flow and answers OK for the launch. The purchases listener then hears
     * USER_CANCELED, or, while testPurchasesPaid is set, OK with the new purchases.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        mainHandler.post(() -> {
            if (!testPurchasesPaid) {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User canceled"), null);
                return;
            }
            List<Purchase> bought = new ArrayList<>();
            for (BillingFlowParams.ProductDetailsParams item : params.productDetailsParamsList) {
                ProductDetails details = item.productDetails;
                bought.add(new Purchase(newOrderId(), Collections.singletonList(details.getProductId()),
                        details.getProductType(), UUID.randomUUID().toString(), 1,
                        System.currentTimeMillis(), 1, false));
            }
            synchronized (heldPurchases) {
                heldPurchases.addAll(bought);
            }
            purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), bought);
        });
        return result(BillingResponseCode.OK, "");
    }

    /** Answers with the held purchases of the type asked for (none unless a test paid). */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        mainHandler.post(() -> {
            if (!ready) {
                listener.onQueryPurchasesResponse(disconnected(), Collections.emptyList());
                return;
            }
            List<Purchase> found = new ArrayList<>();
            synchronized (heldPurchases) {
                for (Purchase purchase : heldPurchases) {
                    if (params.productType.equals(purchase.productType)) {
                        found.add(purchase);
                    }
                }
            }
            listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), found);
        });
    }

    /** Consumes the held purchase with the token: it is no longer held. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        mainHandler.post(() -> {
            if (!ready) {
                listener.onConsumeResponse(disconnected(), token);
                return;
            }
            boolean removed = false;
            synchronized (heldPurchases) {
                for (int i = 0; i < heldPurchases.size(); i++) {
                    if (heldPurchases.get(i).getPurchaseToken().equals(token)) {
                        heldPurchases.remove(i);
                        removed = true;
                        break;
                    }
                }
            }
            listener.onConsumeResponse(removed ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned"), token);
        });
    }

    /** Marks the held purchase with the token acknowledged. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        String token = params.getPurchaseToken();
        mainHandler.post(() -> {
            if (!ready) {
                listener.onAcknowledgePurchaseResponse(disconnected());
                return;
            }
            boolean found = false;
            synchronized (heldPurchases) {
                for (int i = 0; i < heldPurchases.size(); i++) {
                    if (heldPurchases.get(i).getPurchaseToken().equals(token)) {
                        heldPurchases.set(i, heldPurchases.get(i).acknowledgedCopy());
                        found = true;
                        break;
                    }
                }
            }
            listener.onAcknowledgePurchaseResponse(found ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned"));
        });
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected");
    }

    /** A Google Play order id: GPA.dddd-dddd-dddd-ddddd. */
    private static String newOrderId() {
        synchronized (orderNumbers) {
            return String.format("GPA.%04d-%04d-%04d-%05d", orderNumbers.nextInt(10000),
                    orderNumbers.nextInt(10000), orderNumbers.nextInt(10000), orderNumbers.nextInt(100000));
        }
    }

    /** Builds a client; a purchases listener and pending-purchase support are required. */
    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private PendingPurchasesParams pendingPurchasesParams;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            this.pendingPurchasesParams = params;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (pendingPurchasesParams == null || !pendingPurchasesParams.oneTimeProducts) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new BillingClient(listener);
        }
    }
}
