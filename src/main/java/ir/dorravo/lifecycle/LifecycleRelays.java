/*
 * Holds three BehaviorRelays per instance, one carrying an Activity and two carrying Strings.
 */
package ir.dorravo.lifecycle;

import android.app.Activity;

import ir.dorravo.internal.utils.common.rx.BehaviorRelay;

public final class LifecycleRelays {

    public final BehaviorRelay<Activity> activityRelay = new BehaviorRelay<>();
    public final BehaviorRelay<String> firstStringRelay = new BehaviorRelay<>();
    public final BehaviorRelay<String> secondStringRelay = new BehaviorRelay<>();
}
