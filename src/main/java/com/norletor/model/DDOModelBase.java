package com.norletor.model;

import com.alibaba.fastjson2.JSON;

/**
 * Base of the config models; a model prints as its JSON.
 */
public class DDOModelBase {

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
