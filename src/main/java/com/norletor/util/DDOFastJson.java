package com.norletor.util;

import com.alibaba.fastjson2.JSONObject;

import poolable.Poolable;

public class DDOFastJson extends Poolable {
  public DDOFastJson() {
    // The created object is discarded, so instances keep no state.
    new JSONObject();
  }
}
