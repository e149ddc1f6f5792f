/*
 * Prepared-query contract with index-based binders and column readers, a step call returning a
 * boolean, reset, and close through AutoCloseable.
 */
package app.db.driver;

public interface Statement extends java.lang.AutoCloseable {

    public void reset();
    public boolean step();
    public String getText(int index);
    public long getLong(int index);
    public double getDouble(int index);
    public boolean isNull(int index);
    public int getColumnCount();
    public String getColumnName(int index);
    public void bindText(int index, String value);
    public void bindLong(int index, long value);
    public void bindDouble(int index, double value);
    public void bindNull(int index);

}
