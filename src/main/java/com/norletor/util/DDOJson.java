package com.norletor.util;

import poolable.Poolable;

import org.json.JSONObject;

public class DDOJson extends Poolable {
  public DDOJson() {
    // The created object is discarded, so instances keep no state.
    new JSONObject();
  }
}
