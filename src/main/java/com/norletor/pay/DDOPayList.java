package com.norletor.pay;

import java.util.ArrayList;

/**
 * The purchases a pay channel reports together.
 */
public class DDOPayList extends ArrayList<DDOPayData> {
}
