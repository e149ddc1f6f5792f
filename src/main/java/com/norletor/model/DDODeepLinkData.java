package com.norletor.model;

/**
 * A deep link that opened the app, as it is sent to the game (as JSON).
 */
public class DDODeepLinkData extends DDOModelBase {

    /** The link. */
    public String mDeeplink;

    /** The extra data the link carries through (its passthrough parameter). */
    public String mPassthrough;

    /** Whether the link was deferred: it led to the install and was resolved at the first start. */
    public boolean mIsDeferred;
}
