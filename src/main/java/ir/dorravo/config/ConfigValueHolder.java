/*
 * Process-wide static slot for the app id; it is null until some code assigns it.
 */
package ir.dorravo.config;

import org.jetbrains.annotations.NotNull;

public final class ConfigValueHolder {

    public static final ConfigValueHolder INSTANCE = new ConfigValueHolder();

    @NotNull
    public static String appId;

}
