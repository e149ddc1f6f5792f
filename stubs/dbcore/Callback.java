// Stand-in for Room's open delegate (Room's runtime is an AAR, not on a Maven class path): the
// generated schema code of one database version.
package dbcore;

import app.db.driver.Connection;
import app.topics.StatusHolder;

import database.DbCallbackBase;

public abstract class Callback implements DbCallbackBase {
    public final int version;
    public final String identityHash;
    public final String legacyIdentityHash;

    public Callback(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    public abstract void createAllTables(Connection connection);

    public abstract void dropAllTables(Connection connection);

    public abstract void onCreate(Connection connection);

    public abstract void onOpen(Connection connection);

    public abstract void onPreMigrate(Connection connection);

    public abstract void onPostMigrate(Connection connection);

    /** Whether the tables found match the schema; the label tells the difference when not. */
    public abstract StatusHolder onValidateSchema(Connection connection);
}
