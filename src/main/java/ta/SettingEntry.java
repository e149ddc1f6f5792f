package ta;

/**
 * One row of the settings table; value is its boolean column.
 */
public class SettingEntry {
    public int id;
    public String mKey;
    public String type;
    public boolean value;
}
