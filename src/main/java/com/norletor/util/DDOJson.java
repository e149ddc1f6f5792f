/*
 * Empty Poolable subclass with a no-argument constructor and no state.
 */
package com.norletor.util;

import poolable.Poolable;

public class DDOJson extends Poolable {
  public DDOJson() {
  }
}
