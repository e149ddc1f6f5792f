package com.norletor.model;

/**
 * One remote config value as the game gets it in the Firebase list.
 */
public class DDOFBCData extends DDOModelBase {

    public String mKey;

    /** The value as text; "" when it comes from neither the server nor the defaults. */
    public String mValue;

    /** Where the value came from: 2 the server, 1 the defaults, 0 neither. */
    public int mSource;

    /**
     * The type the key's suffix names (StringUtil.getSuffixType): 1 int, 2 long, 3 double,
     * 4 bool, 5 JSON, 6 text.
     */
    public int mDataType;
}
