package paydata;

/**
 * One row of the orders table.
 */
public class PayData {
    public int uid;
    public String orderId;
    public String payId;
    public String productId;
}
