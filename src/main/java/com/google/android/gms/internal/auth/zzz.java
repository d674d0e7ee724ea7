/*
 * Binder callback that takes the status and AccountChangeEventsResponse of a finished call and
 * passes both to zzab.b, together with the TaskCompletionSource given at construction.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzz extends zzl {
    public final TaskCompletionSource a;

    public zzz(TaskCompletionSource taskCompletionSource) {
        this.a = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, AccountChangeEventsResponse accountChangeEventsResponse) {
        zzab.b(status, accountChangeEventsResponse, this.a);
    }
}
