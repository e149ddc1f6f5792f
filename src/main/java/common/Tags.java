package common;

/**
 * Checks and names for the pay code: a required value's null check, and the names of the billing
 * operations a failure is reported for.
 */
public final class Tags {

    private Tags() {
    }

    /**
     * Returns the value; a null value throws NullPointerException.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /**
     * The name of a billing operation by its tag: 1 querying product details, 2 a purchase, 3
     * acknowledging, 4 consuming, 5 querying purchases.
     */
    public static String tagName(int tag) {
        switch (tag) {
            case 1:
                return "QueryProductDetails";
            case 2:
                return "Purchase";
            case 3:
                return "Acknowledge";
            case 4:
                return "Consume";
            case 5:
                return "QueryPurchases";
            default:
                return "Unknown(" + tag + ")";
        }
    }
}
