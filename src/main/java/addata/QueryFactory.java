package addata;

import setting.SettingDao;

/**
 * Makes the queries of the settings access object; kind tells which query set.
 */
public final class QueryFactory {
    public final SettingDao dao;
    public final int kind;

    public QueryFactory(SettingDao dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }
}
