package prefs;

/** DataStore's preferencesDataStore(name): a preferences store, kept in datastore/<name>.preferences_pb (ActionLambda kind 6). */
public final class PreferencesSpec {
    public final String name;

    public PreferencesSpec(String name) {
        this.name = name;
    }
}
