package media;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Reads a Google Play purchase for the pay code.
 */
public final class AudioHolder {

    private AudioHolder() {
    }

    /**
     * The id of the product bought: the purchase's first product, or "" when it lists none.
     */
    public static String getProductId(Purchase purchase) {
        List<String> products = purchase.getProducts();
        return products.isEmpty() ? "" : products.get(0);
    }
}
