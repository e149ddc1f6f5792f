package com.norletor.pay;

import java.util.ArrayList;

/**
 * The purchases a pay channel reports together, or a product list with its prices.
 */
public class DDOPayList extends ArrayList<DDOPayData> {
    /** For a product list: 1 one-time products, 2 subscriptions. */
    public int mType;

    public void addData(DDOPayData data) {
        add(data);
    }
}
