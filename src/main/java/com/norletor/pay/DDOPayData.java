package com.norletor.pay;

/**
 * A purchase of a product through one pay channel; mPayId names the channel.
 */
public class DDOPayData {
    public int mPayId;
}
