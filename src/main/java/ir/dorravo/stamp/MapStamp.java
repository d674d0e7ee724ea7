/*
 * Base for stamps whose content is one key-to-value map given by getData.
 */
package ir.dorravo.stamp;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class MapStamp extends Stamp {

    @NotNull
    public abstract Map<String, Object> getData();
}
