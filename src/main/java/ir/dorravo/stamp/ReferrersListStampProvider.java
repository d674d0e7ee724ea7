/*
 * Produces the referrers stamp as a list with one map per stored referrer. collect looks up the
 * component, keeps it in the static field, and walks every ReferrerData from the referrer manager,
 * turning each into five fixed keys. An empty source gives an empty list.
 */
package ir.dorravo.stamp;

import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;
import ir.dorravo.referrer.ReferrerData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class ReferrersListStampProvider extends ListStamp {
    public static final ReferrersListStampProvider INSTANCE = new ReferrersListStampProvider();

    @NotNull
    public static final StampType stampType = StampType.REFERRERS_LIST_STAMP;

    public static MetrixComponent component;

    @NotNull
    @Override
    public StampType getStampType() {
        return stampType;
    }

    @NotNull
    @Override
    public List<Map<String, Object>> collect() {
        MetrixComponent metrixComponent = MetrixInternals.INSTANCE.getComponent(MetrixComponent.class);
        if (metrixComponent == null) {
            throw new MetrixException("Error trying to retrieve Metrix instance in stamp data provider");
        } else {
            component = metrixComponent;
            Iterable<ReferrerData> all = metrixComponent.referrerManager().getAllReferrerData();
            // Presizes the list to the source's size when it is a Collection, otherwise to 10;
            // this sets only capacity, not length.
            Collection datalist = (Collection) new ArrayList(CollectionsKt.collectionSizeOrDefault(all, 10));
            Iterator iterator = all.iterator();
            while (iterator.hasNext()) {
                ReferrerData datum = (ReferrerData) iterator.next();
                // ibt holds the install begin time; values go in as the getters return them, nulls
                // included.
                datalist.add(MapsKt.mapOf(TuplesKt.to("available", datum.getAvailability()), TuplesKt.to("store", datum.getStore()), TuplesKt.to("ibt", datum.getInstallBeginTime()), TuplesKt.to("referralTime", datum.getReferralTime()), TuplesKt.to("referrer", datum.getReferrer())));
            }
            // The raw List cast holds because datalist is the ArrayList created above.
            return (List) datalist;
        }
    }
}
