package com.norletor.model;

/**
 * One analytics event rule from the app config: the event it belongs to and when it fires
 * (TimeType). EventKey tells the rules of one event apart.
 */
public class DDOAnalyticsConfig extends DDOModelBase {
    public String EventName;
    public String EventKey;
    public int TimeType;
    /** 1 when the rule is on. */
    public int Status;

    /** Sets EventKey from the event name and time type. */
    public void SetKeyValue() {
        EventKey = EventName + "_" + TimeType;
    }
}
