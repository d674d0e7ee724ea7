/*
 * Supplies the user info stamp: getData looks up the component, keeps it in the static field, and
 * reports the id from the user id provider under the single key userId.
 */
package ir.dorravo.stamp;

import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class UserInfoStampProvider extends PlainStamp {
    public static final UserInfoStampProvider INSTANCE = new UserInfoStampProvider();

    @NotNull
    public static final StampType stampType = StampType.USER_INFO_STAMP;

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
            String userId = metrixComponent.userIdProvider().getUserId();
            // An empty id becomes null, so the userId key is always present; an id of "" is stored
            // as null, while "u1" is stored as is.
            return MapsKt.mapOf(TuplesKt.to("userId", userId.length() <= 0 ? null : userId));
        }
    }
}
