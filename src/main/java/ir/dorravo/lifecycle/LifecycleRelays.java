package ir.dorravo.lifecycle;

import android.app.Activity;

import ir.dorravo.internal.utils.common.rx.BehaviorRelay;

public final class LifecycleRelays {

    /**
     * All three relays use identical constructor arguments and differ only in element type.
     */
    public final BehaviorRelay<Activity> activityRelay = new BehaviorRelay<>(null, 1, null);
    public final BehaviorRelay<String> firstStringRelay = new BehaviorRelay<>(null, 1, null);
    public final BehaviorRelay<String> secondStringRelay = new BehaviorRelay<>(null, 1, null);
}
