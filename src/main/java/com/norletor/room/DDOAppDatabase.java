/*
 * Abstract database type exposing three DAO getters, plus static state shared by all code: a
 * volatile instance slot, a ReentrantLock and a single DbHelper.
 */
package com.norletor.room;

import app.support2.SharedHelper;
import database.BaseDatabase;
import helper.DbHelper;
import pay.AdHolderStore;
import setting.SettingDao;

import java.util.concurrent.locks.ReentrantLock;

public abstract class DDOAppDatabase extends BaseDatabase {
  public abstract SharedHelper getAdDao();
  public abstract SettingDao getSettingDao();
  public abstract AdHolderStore getPayDao();

  public static volatile DDOAppDatabase instance = null;
  public static final ReentrantLock instanceLock = new ReentrantLock();
  public static final DbHelper helper = new DbHelper();
}
