/*
 * Factory for zzb that builds executors with a single thread. Each one is wrapped unconfigurable,
 * so callers cannot resize it. The int arguments are not read in any method.
 */
package com.google.android.gms.internal.cloudmessaging;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class zzc
implements zzb {
    private zzc() {
    }

    @Override
    public final ExecutorService zza(ThreadFactory threadFactory, int n) {
        // One core thread, one maximum thread, an unbounded queue and a 60 second keep-alive, so
        // extra tasks wait in the queue instead of adding threads.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);
        // Lets the only thread exit after 60 s idle, so an unused executor holds no thread.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    /**
     * The int is ignored; this constructor only delegates to the private one.
     */
    public zzc(int n) {
        this();
    }

    @Override
    public final ScheduledExecutorService zza(int n, ThreadFactory threadFactory, int n2) {
        // The pool size is fixed at 1 whatever n and n2 are.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, threadFactory));
    }
}
