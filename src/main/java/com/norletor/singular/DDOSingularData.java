/*
 * Pooled wrapper around a single Singular SDK ad-revenue object. Create takes an instance from
 * ObjectPool or builds one. Callers fill it with setSingularAdData and the with* methods, then
 * hand GetSingularAdData to the SDK. recycle empties the object and returns the wrapper to the
 * pool, so its data is valid only until then.
 */
package com.norletor.singular;

import com.norletor.util.debug.DDODebug;
import com.singular.sdk.SingularAdData;

import java.util.Iterator;

import poolable.Poolable;

import org.json.JSONException;

import pool.ObjectPool;

public class DDOSingularData extends Poolable {
  /**
   * Created once per wrapper and reused across pool cycles rather than replaced.
   */
  private final SingularAdData singularAdData = new SingularAdData("","",0.0);

  public static DDOSingularData Create() {
    DDOSingularData data = (DDOSingularData) ObjectPool.acquire(DDOSingularData.class);
    // A null from acquire, as when the pool has nothing to give, leads to a fresh instance.
    return data != null ? data : new DDOSingularData();
  }

  public void recycle() {
    try {
      // Each key is removed through the keys iterator so the next Create caller starts without
      // stale fields; an exception is logged and the wrapper is still released.
      Iterator<String> keys = singularAdData.keys();
      while (keys.hasNext()) {
        keys.next();
        keys.remove();
      }
    } catch (Exception e) {
      DDODebug.LogE("ddo_singular", e);
    }
    ObjectPool.release(this);
  }

  /**
   * Platform, currency and value are each written under two keys, e.g. value 0.5 goes under both
   * ad_revenue and r. A NaN or infinite value makes put throw, leaving the keys written before it
   * in place.
   */
  public void setSingularAdData(String platform, String currency, double value) {
    try {
      singularAdData.put("ad_platform", platform);
      singularAdData.put("ad_currency", currency);
      singularAdData.put("ad_revenue", value);
      singularAdData.put("r", value);
      singularAdData.put("pcc", currency);
      singularAdData.put("is_admon_revenue", true);
      singularAdData.put("is_revenue_event", true);
      singularAdData.put("ad_mediation_platform", platform);
    } catch (JSONException e) {
      DDODebug.LogE("ddo_singular", "Error in constructing ad data" + e);
    }
  }

  /**
   * Each with* method forwards one field to the SDK object and discards its return value.
   */
  public void withAdGroupId(String adGroupId) {
    singularAdData.withAdGroupId(adGroupId);
  }

  public void withAdGroupName(String adGroupName) {
    singularAdData.withAdGroupName(adGroupName);
  }

  public void withAdGroupPriority(String adGroupPriority) {
    singularAdData.withAdGroupPriority(adGroupPriority);
  }

  public void withAdGroupType(String adGroupType) {
    singularAdData.withAdGroupType(adGroupType);
  }

  public void withAdPlacementName(String adPlacementName) {
    singularAdData.withAdPlacementName(adPlacementName);
  }

  public void withAdType(String adType) {
    singularAdData.withAdType(adType);
  }

  public void withAdUnitId(String adUnitId) {
    singularAdData.withAdUnitId(adUnitId);
  }

  public void withAdUnitName(String adUnitName) {
    singularAdData.withAdUnitName(adUnitName);
  }

  public void withImpressionId(String impressionId) {
    singularAdData.withImpressionId(impressionId);
  }

  public void withNetworkName(String networkName) {
    singularAdData.withNetworkName(networkName);
  }

  public void withPlacementId(String placementId) {
    singularAdData.withPlacementId(placementId);
  }

  public void withPrecision(String precision) {
    singularAdData.withPrecision(precision);
  }

  /**
   * Returns the internal object itself, which recycle will clear.
   */
  public SingularAdData GetSingularAdData() {
    return singularAdData;
  }
}
