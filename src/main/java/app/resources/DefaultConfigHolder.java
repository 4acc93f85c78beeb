/*
 * Builds one shared ConfigSpec at class load, constructed with 22 and false, then mode 3.
 */
package app.resources;

import config.ConfigSpec;

public final class DefaultConfigHolder {
    public static final ConfigSpec defaultConfig;

    static {
        ConfigSpec config = new ConfigSpec(22, false);
        config.mode = 3;
        defaultConfig = config;
    }
}
