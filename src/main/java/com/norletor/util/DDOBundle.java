/*
 * Pooled holder of an Android Bundle with a label and an index. obtain reuses a pooled instance or
 * builds one, clearing any old Bundle so values never carry over. putTyped converts text to a
 * typed entry chosen by the key's suffix. recycle resets only the label and returns the holder to
 * the pool with its Bundle kept for reuse.
 */
package com.norletor.util;

import app.support.StringUtil;

import android.os.Bundle;

import poolable.Poolable;

import pool.ObjectPool;

public class DDOBundle extends Poolable {
  public String label = "";
  public Bundle bundle;
  public int index;

  public static DDOBundle obtain() {
    DDOBundle bundle = (DDOBundle) ObjectPool.acquire(DDOBundle.class);
    if (bundle == null) {
      bundle = new DDOBundle();
    }
    if (bundle.bundle != null) {
      bundle.bundle.clear();
    } else {
      bundle.bundle = new Bundle();
    }
    return bundle;
  }

  public static DDOBundle obtainWith(String key, String value) {
    DDOBundle b = obtain();
    // A null key or value goes straight to Bundle.putString with no check here.
    b.bundle.putString(key, value);
    return b;
  }

  public final Bundle copyBundle() {
    // The clone copies the map but shares the stored values by reference.
    return (Bundle) bundle.clone();
  }

  // Stores the value with the type given by the key's suffix, the suffix itself is cut off.
  public final void putTyped(String key, String rawValue) {
    if (bundle == null) {
      return;
    }
    int keyLength = key.length();
    int _suffix = StringUtil.getSuffixType(key);
    // Codes 1 to 4 cut 4, 5, 7 and 5 characters, e.g. a 10-char key with code 1 is stored as int
    // under its first 6 chars. Bad numeric text throws NumberFormatException to the caller;
    // boolean text never throws.
    if (_suffix == 1) {
      int value = Integer.parseInt(rawValue);
      bundle.putInt(key.substring(0, keyLength - 4), value);
    } else if (_suffix == 2) {
      long value = Long.parseLong(rawValue);
      bundle.putLong(key.substring(0, keyLength - 5), value);
    } else if (_suffix == 3) {
      double value = Double.parseDouble(rawValue);
      bundle.putDouble(key.substring(0, keyLength - 7), value);
    } else if (_suffix == 4) {
      boolean value = Boolean.parseBoolean(rawValue);
      bundle.putBoolean(key.substring(0, keyLength - 5), value);
    } else {
      bundle.putString(key, rawValue);
    }
  }

  public final void recycle() {
    // index and the Bundle's entries survive recycle; obtain clears the entries on reuse.
    label = "";
    ObjectPool.release(this);
  }

  @Override
  public final String toString() {
    return label + ";bundle=" + bundle.toString();
  }
}
