/*
 * Supplies the system attributes stamp from the safe executor. getData looks up the component,
 * keeps it in the static field, and reads the app name and app id, mapping them to trackerToken
 * and store.
 */
package ir.dorravo.stamp;

import ir.dorravo.SafeExecutor;
import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class SystemAttributesStampProvider extends PlainStamp {
    public static final SystemAttributesStampProvider INSTANCE = new SystemAttributesStampProvider();

    @NotNull
    public static final StampType stampType = StampType.SYSTEM_ATTRIBUTES_STAMP;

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
            SafeExecutor safeExecutor = metrixComponent.safeExecutor();
            // An empty string becomes null, so a blank name or id still emits its key with a null
            // value; each getter is called twice, once to test and once to store.
            return MapsKt.mapOf(TuplesKt.to("trackerToken", safeExecutor.getAppName().length() > 0 ? safeExecutor.getAppName() : null), TuplesKt.to("store", safeExecutor.getAppId().length() > 0 ? safeExecutor.getAppId() : null));
        }
    }
}
