/*
 * Declares one method for registering a MlogLogger.LogItem listener.
 */
package ir.dorravo.internal.callbacks;

import org.jetbrains.annotations.NotNull;

public interface Subscribable {

    void addListener(@NotNull MlogLogger.LogItem listener);

}
