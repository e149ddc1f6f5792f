package setting;

/**
 * One of the settings access object's statement adapters: kind 0 writes rows, kind 1 updates
 * them.
 */
public final class DaoProvider {
    public final int kind;
    public final SettingDao dao;

    public DaoProvider(int kind, SettingDao dao) {
        this.kind = kind;
        this.dao = dao;
    }
}
