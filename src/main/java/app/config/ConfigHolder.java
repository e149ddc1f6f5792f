/*
 * Holds one mutable AdConfig reference in a public field, initially null.
 */
package app.config;

import app.mraid.AdConfig;

public final class ConfigHolder {
    public AdConfig config;
}
