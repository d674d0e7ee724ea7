/*
 * Supplies user-defined global attributes: getData looks up the component, keeps it in the static
 * field, and returns the safe executor's extras map as the stamp data.
 */
package ir.dorravo.stamp;

import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class UserGlobalAttributesStampProvider extends PlainStamp {
    public static final UserGlobalAttributesStampProvider INSTANCE = new UserGlobalAttributesStampProvider();

    @NotNull
    public static final StampType stampType = StampType.USER_GLOBAL_ATTRIBUTES_STAMP;

    public static MetrixComponent component;

    @NotNull
    @Override
    public StampType getStampType() {
        return stampType;
    }

    @NotNull
    @Override
    public Map<String, Object> getData() {
        MetrixComponent metrixComponent = MetrixInternals.INSTANCE.getComponent(MetrixComponent.class);
        if (metrixComponent == null) {
            throw new MetrixException("Error trying to retrieve Metrix instance in stamp data provider");
        } else {
            component = metrixComponent;
            // The double cast only widens the map's value type to Object; no entries are converted
            // or checked, and the caller gets the same map object that getExtras returned.
            return (Map<String, Object>) (Map) metrixComponent.safeExecutor().getExtras();
        }
    }
}
