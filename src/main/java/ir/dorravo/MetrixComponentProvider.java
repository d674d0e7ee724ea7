/*
 * Fetches the MetrixComponent registered in MetrixInternals and returns it even when it is null,
 * so every caller must handle null.
 */
package ir.dorravo;

import android.util.Log;

import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;

public final class MetrixComponentProvider {

    public static final MetrixComponentProvider INSTANCE = new MetrixComponentProvider();

    /**
     * Returns the Metrix component, logging the given message when it is missing outside developer mode.
     */
    public static final MetrixComponent getComponent(String prependTag) {
        MetrixInternals instance = MetrixInternals.INSTANCE;
        MetrixComponent component = instance.getComponent(MetrixComponent.class);
        // In developer mode a missing component is returned silently; otherwise it may be logged.
        if (component == null && !instance.getDeveloperMode()) {
            // An empty prependTag skips the log. If it is not empty, it becomes the message under
            // tag "Metrix", and the new MetrixException supplies the stack trace.
            if (prependTag.length() > 0) {
                Log.e("Metrix",
                    prependTag,
                    new MetrixException(
                        "Unable to obtain the Metrix component. This probably " +
                            "means Metrix initialization has failed."
                    ));
            }
        }
        return component;
    }
}
