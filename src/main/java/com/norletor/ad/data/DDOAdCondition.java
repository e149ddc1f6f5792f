package com.norletor.ad.data;

/**
 * A condition on the game progress that an ad request carries, named by its key.
 */
public class DDOAdCondition {
    public String key;
}
