/*
 * Supplies the acquisition stamp as a flat map. getData fetches the component from the shared
 * internals lookup, keeps it in the static field, and reads source, campaign, ad set and ad from
 * the attribution manager's current data.
 */
package ir.dorravo.stamp;

import ir.dorravo.AttributionData;
import ir.dorravo.AttributionManager;
import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class AcquisitionInfoStampProvider extends PlainStamp {
    public static final AcquisitionInfoStampProvider INSTANCE = new AcquisitionInfoStampProvider();

    @NotNull
    public static final StampType stampType = StampType.ACQUISITION_INFO_STAMP;

    /**
     * Overwritten on each getData call with the component just found; nothing in this class reads
     * it back.
     */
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
        // A null lookup ends the call with a MetrixException instead of an empty map.
        if (metrixComponent == null) {
            throw new MetrixException("Error trying to retrieve Metrix instance in stamp data provider");
        } else {
            component = metrixComponent;
            AttributionManager attributionManager = metrixComponent.attributionManager();
            // Reads the stored attribution data
            AttributionData current = attributionManager.getAttributionData();
            // Four fixed keys in insertion order; a null getter result is kept as a null value, so
            // the key is still present.
            return MapsKt.mapOf(TuplesKt.to("source", current.getAcquisitionSource()), TuplesKt.to("campaign", current.getAcquisitionCampaign()), TuplesKt.to("adSet", current.getAcquisitionAdSet()), TuplesKt.to("ad", current.getAcquisitionAd()));
        }
    }
}
