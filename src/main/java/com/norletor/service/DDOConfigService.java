/*
 * Loads an encoded JSON config from an app asset and answers lookups from it. onCreate reads the
 * asset, removes two characters, Base64-decodes the rest, drops a fixed prefix and parses the
 * remainder into config. The lookup methods lazily take two sub-objects from config under fixed
 * keys and cache them. They return defaults when a key or object is absent, so onCreate must run
 * before any lookup. The status and loaded fields record how far loading got, and
 * findConfigErrorLog reports this.
 */
package com.norletor.service;

import app.support.AssetReader;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.norletor.util.debug.DDODebug;

import java.nio.charset.StandardCharsets;

public class DDOConfigService {
  public JSONObject config;
  public boolean loaded = false;
  public int status = 0;
  public JSONObject otherConfig;
  public JSONObject paramConfig;

  public String assetName;

  public void onCreate(Context context, String name) {
    loaded = false;
    assetName = name;
    try {
      double startTime = System.currentTimeMillis();
      String jsonObjectStr = AssetReader.readAssetText(context, assetName);

      status = 1;
      // Empty or null content is only logged here; the substring below then throws and the outer
      // catch logs it, leaving loaded false.
      if (TextUtils.isEmpty(jsonObjectStr)) {
        Exception exception = new Exception("config json parse error content is empty");
        DDODebug.LogE("ddo_common", exception);
      }

      // Drops the character at index 10 and the last character, e.g. a 20-char string keeps
      // indices 0–9 and 11–18, 18 chars in all.
      byte[] bytes = (jsonObjectStr.substring(0, 10)
        + jsonObjectStr.substring(11, jsonObjectStr.length() - 1)).getBytes();
      String str = null;
      try {
        byte[] decode = null;
        try {
          // If decoding fails, decode stays null, the String constructor throws, str stays null,
          // and str.substring below sends control to the outer catch.
          decode = Base64.decode(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
          e.printStackTrace();
        }
        str = new String(decode, StandardCharsets.UTF_8);
      } catch (Exception e) {
        e.printStackTrace();
      }

      // The first 8 decoded characters are skipped before parsing.
      config = JSON.parseObject(str.substring(8));
      DDODebug.LogD("ddo_common", "time=", String.valueOf(System.currentTimeMillis() - startTime));
      loaded = true;
      status = 2;
    } catch (Exception e) {
      String exceptionMsg = "config json parse error:" + e.getMessage();
      Exception exception = new Exception(exceptionMsg);
      DDODebug.LogE("ddo_common", exception);
    }
    // config is not cleared at the start of onCreate, so after a failed reload it can still hold
    // an earlier result.
    if (config == null) {
      Exception exception = new Exception("config json parse error is null");
      DDODebug.LogE("ddo_common", exception);
    }
  }

  public JSONObject getConfig() {
    return config;
  }

  /**
   * Returns 0 when otherConfig could not be obtained.
   */
  public int getOtherInteger(String other) {
    setOtherConfig();
    int value = 0;
    if (otherConfig != null) {
      value = otherConfig.getIntValue(other);
    }
    return value;
  }

  public int getOtherStrToInt(String other) {
    int value = 0;
    String str = getOtherString(other);
    // An empty string from a missing otherConfig reads as 0.
    if (!TextUtils.isEmpty(str)) {
      // A non-numeric value makes parseInt throw NumberFormatException to the caller.
      value = Integer.parseInt(str);
    }
    return value;
  }

  public boolean getOtherBool(String other) {
    setOtherConfig();
    boolean value = false;
    String str = getOtherString(other);
    if (str != null) {
      // parseBoolean yields true only for "true" in any case; any other text, or an empty default,
      // gives false.
      value = Boolean.parseBoolean(str);
    }
    return value;
  }

  public String getOtherString(String other) {
    String value = "";
    setOtherConfig();
    if (otherConfig != null) {
      value = otherConfig.getString(other);
    }
    return value;
  }
  /**
   * A missing key falls back to the name itself, e.g. getParam("x") returns "x" when paramConfig
   * lacks "x". paramConfig is cached once found.
   */
  public String getParam(String paramName) {
    if (paramConfig == null) {
      if (config != null) {
        paramConfig = config.getJSONObject("68e4e677afd8424f35d19d5c9e3f6974");
      } else {
        DDODebug.LogE("param object is null");
      }
    }
    String value = "";
    if (paramConfig != null && paramConfig.containsKey(paramName)) {
      value = paramConfig.getString(paramName);
    } else {
      DDODebug.LogW("ddo_common", paramName, " is not found!");
      value = paramName;
    }
    return value;
  }

  /**
   * Once found, otherConfig is kept; while config is null every call logs again and otherConfig
   * stays null.
   */
  public void setOtherConfig() {
    if (otherConfig == null) {
      if (config != null) {
        otherConfig = config.getJSONObject("8e5b9593b977b0c9d0f9370cb0e5cd48");
      } else {
        DDODebug.LogE("other object is null");
      }
    }
  }

  public void findConfigErrorLog() {
    // config not loaded, print exception log
    if (!loaded) {
      // status is 0 before the asset is read, 1 after reading and 2 after parsing, so 1 here means
      // decoding or parsing failed.
      String msg = "read String From Asset error:" + assetName + ", _testIdx = " + status;
      Exception exception = new Exception(msg);
      DDODebug.LogE("ddo_common", exception);
    }
  }
}
