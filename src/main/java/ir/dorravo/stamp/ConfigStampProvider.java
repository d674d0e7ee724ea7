/*
 * Supplies the config stamp: a single timestamp key holding the current time in milliseconds, read
 * anew on each getData call, with no component lookup and so no failure path.
 */
package ir.dorravo.stamp;

import ir.dorravo.internal.utils.common.TimeKt;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class ConfigStampProvider extends PlainStamp {
    public static final ConfigStampProvider INSTANCE = new ConfigStampProvider();

    @NotNull
    public static final StampType stampType = StampType.CONFIG_STAMP;

    @NotNull
    @Override
    public StampType getStampType() {
        return stampType;
    }

    @NotNull
    @Override
    public Map<String, Object> getData() {
        return MapsKt.mapOf(TuplesKt.to("timestamp", Long.valueOf(TimeKt.nowMillis())));
    }
}
