/*
 * Holds log settings and renders them as a multi-line dump in which each entry is preceded by
 * LogDefaults.separator. Only logSwitch, consoleSwitch, tag and filterLevel come from fields; the
 * other entries are fixed text, and flag is not printed.
 */
package app.core;

import text.Tags;

public final class LogConfig {
    public boolean logSwitch;
    public boolean consoleSwitch;
    public String tag;
    public boolean flag;
    public int filterLevel;

    /**
     * Returns the empty string in place of any tag that LogDefaults.isEmptyTag flags, otherwise
     * the tag as stored.
     */
    public final String getTag() {
        if (LogDefaults.isEmptyTag(this.tag)) {
            return "";
        }
        return this.tag;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        String str = LogDefaults.separator;
        sb.append(str);
        sb.append("logSwitch: ");
        sb.append(this.logSwitch);
        sb.append(str);
        sb.append("consoleSwitch: ");
        sb.append(this.consoleSwitch);
        sb.append(str);
        sb.append("tag: ");
        // An empty tag is printed as the word null.
        Tags.appendAll(sb, getTag().equals("") ? "null" : getTag(), str, "headSwitch: true", str);
        Tags.appendAll(sb, "borderSwitch: true", str, "singleTagSwitch: true", str);
        sb.append("consoleFilter: ");
        // Level 2 (VERBOSE) maps to the first name; levels outside 2..7 are clamped to the ends.
        sb.append(LogDefaults.filterNames[Math.max(0, Math.min(this.filterLevel - 2, LogDefaults.filterNames.length - 1))]);
        sb.append(str);
        sb.append("stackDeep: 1");
        sb.append(str);
        Tags.appendAll(sb, "stackOffset: 0", str, "saveDays: -1", str);
        return sb.append("formatter: ").append(LogDefaults.formatter).append(str).append("onConsoleOutputListener: null").toString();
    }
}
