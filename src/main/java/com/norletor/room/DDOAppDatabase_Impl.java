/*
 * Concrete database that supplies the open callback and an invalidation tracker over three tables.
 * It declares no auto-migrations and no type converters. It builds each DAO lazily, at most once
 * per database object. Each getter uses double-checked locking on the database itself, so any
 * thread may call the getters in any order.
 */
package com.norletor.room;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import addata.QueryFactory;
import app.support2.SharedHelper;
import app.data.db.DdoDbCallback;
import database.ChoreographerState;
import database.DbCallbackBase;
import pay.AdHolderStore;
import setting.DaoProvider;
import setting.SettingDao;

public final class DDOAppDatabase_Impl extends com.norletor.room.DDOAppDatabase {
  public static final int INITIAL_VALUE;
  public volatile SharedHelper adDao;
  public volatile SettingDao settingDao;
  public volatile AdHolderStore payDao;

  static {
    INITIAL_VALUE = 0;
  }

  @Override
  public final DbCallbackBase createOpenDelegate() {
    return new DdoDbCallback(this);
  }

  @Override
  public final ChoreographerState createInvalidationTracker() {
    // The tracker watches the tables ddo_ad_data, ddo_setting_data and ddo_pay_data, with empty
    // view and shadow-table maps.
    return new ChoreographerState(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "ddo_ad_data","ddo_setting_data","ddo_pay_data");
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // A new empty set on every call means no auto-migration specs are required.
    final Set set = new HashSet<>();
    return set;
  }

  @Override
  public final List getAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO class maps to an empty list, so none of them needs a type converter.
    final Map<Class<?>, List<Class<?>>> map = new HashMap<>();
    map.put(SharedHelper.class, Collections.emptyList());
    map.put(SettingDao.class, Collections.emptyList());
    map.put(AdHolderStore.class, Collections.emptyList());
    return map;
  }

  @Override
  public final SharedHelper getAdDao() {
    // The volatile read without a lock is the fast path once the DAO exists; the second null check
    // inside the lock stops two racing threads from each building one.
    if (adDao != null) {
      return adDao;
    } else {
      synchronized(this) {
        if(adDao == null) {
          adDao = new SharedHelper(this);
        }
        return adDao;
      }
    }
  }

  @Override
  public final AdHolderStore getPayDao() {
    if (payDao != null) {
      return payDao;
    } else {
      synchronized(this) {
        if(payDao == null) {
          payDao = new AdHolderStore(this);
        }
        return payDao;
      }
    }
  }

  @Override
  public final SettingDao getSettingDao() {
    if (settingDao != null) {
      return settingDao;
    } else {
      synchronized(this) {
        if(settingDao == null) {
          // The dao is fully wired through its fields before being stored in the volatile
          // settingDao, so a thread taking the unlocked fast path never sees a half-built dao.
          SettingDao dao = new SettingDao();
          dao.database = this;
          dao.queryFactory = new QueryFactory(dao, 1);
          dao.firstProvider = new DaoProvider(0, dao);
          dao.secondProvider = new DaoProvider(1, dao);
          settingDao = dao;
        }
        return settingDao;
      }
    }
  }
}
