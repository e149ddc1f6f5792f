/*
 * Empty Poolable subclass with a no-argument constructor and no state.
 */
package com.norletor.util;

import poolable.Poolable;

public class DDOFastJson extends Poolable {
  public DDOFastJson() {
  }
}
