/*
 * Runs start-up in a fixed order. It fills the component holders and registry, hooks the activity
 * callbacks and a crash handler, and loads the manifest settings, stopping there if they are
 * invalid. Only then does it register the MetrixComponent provider and start the server config
 * check. The session, event, attribution and deferred deeplink flows start once the global
 * lifecycle reports the config. Most flow wiring only subscribes to relays and lifecycle states,
 * so its work happens later, on activity events.
 */
package ir.dorravo.internal.initializer

import android.app.Application
import android.content.Context
import ir.dorravo.AttributionManagerProvider
import ir.dorravo.DeeplinkHandlerProvider
import ir.dorravo.DeeplinkLaunchHandler
import ir.dorravo.ManifestConfigProvider
import ir.dorravo.MetrixManifestException
import ir.dorravo.ReferrerRetryAction
import ir.dorravo.config.LifecycleStateHolderProvider
import ir.dorravo.di.ComponentRegistry
import ir.dorravo.di.DefaultComponentProvider
import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.CrashHandler
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.Mlog
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.internal.holder.ComponentHolder
import ir.dorravo.internal.holder.ContextHolder
import ir.dorravo.internal.holder.InternalComponentImpl
import ir.dorravo.internal.ioExecutor
import ir.dorravo.internal.utils.common.rx.justDo
import ir.dorravo.lifecycle.AppLifecycleListenerProvider
import ir.dorravo.lifecycle.component.LifecycleComponentImpl
import ir.dorravo.parcel.ParcelProvider
import ir.dorravo.referrer.component.ReferrerComponentImpl
import ir.dorravo.referrer.k.b
import ir.dorravo.session.SessionFlowProvider

/**
 * Starts the library with the app (registered as a manifest provider, which runs before the Application's
 * onCreate): builds the components, follows the activities' lifecycle, reports its own crashes, reads the
 * manifest's metrix_* settings and the server's config, and starts the session, attribution and event posting.
 */
internal class MetrixInitializer : InitializerContentProvider() {

    override fun initialize(context: Context) {
        val application = context.applicationContext as Application
        ComponentHolder.component = ContextHolder(application)
        val internalComponent = InternalComponentImpl()
        ComponentRegistry.metrixInternalComponent = internalComponent
        b.a = internalComponent
        ComponentRegistry.lifecycleComponent = LifecycleComponentImpl()
        ComponentRegistry.referrerComponent = ReferrerComponentImpl()

        val lifecycle = ComponentRegistry.lifecycleComponent
        // the app state follows the activities from the first one on
        lifecycle.appState()
        application.registerActivityLifecycleCallbacks(lifecycle.lifecycleNotifier())
        // The handler in place before is handed to CrashHandler, and the new one becomes the
        // default for every thread without its own handler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(Thread.getDefaultUncaughtExceptionHandler()))

        try {
            ManifestConfigProvider.get().loadConfig()
        } catch (e: MetrixManifestException) {
            Mlog.error("Initialization", "Metrix was not started", e)
            return
        }
        MetrixInternals.registerComponent(MetrixComponent::class.java, DefaultComponentProvider())
        val globalLifecycle = internalComponent.globalLifecycle()
        internalComponent.serverConfig().checkConfigStatus()
        // The flows read the server's limits and timings as they are built, so they start once the config is in
        // (or, when it could not be fetched, the stored one is taken).
        globalLifecycle.waitForConfigUpdate { startFlows() }
        // Called right after the wait is set up, whether or not the config reply has come in yet.
        globalLifecycle.preInitComplete()
    }

    private fun startFlows() {
        // sessions, and the events they and the app's calls queue
        SessionFlowProvider.get()
        ParcelProvider.get()

        // attribution: asked for once the server has given this user an id; a deeplink launch with a tracker token
        // asks the server to re-attribute
        val attribution = AttributionManagerProvider.get()
        LifecycleStateHolderProvider.get().lifecycleState.wait {
            // The attribution request runs on the CPU executor and is skipped when
            // attributionRetrieved is already true.
            if (!attribution.attributionRetrieved) cpuExecutor { attribution.requestAttribution() }
        }
        AppLifecycleListenerProvider.get().activityRelay.justDo(DeeplinkLaunchHandler(attribution))

        // deferred deeplinks: the install referrer's tracker link, once the app is on screen
        val referrerComponent = ComponentRegistry.referrerComponent
        val deeplinks = DeeplinkHandlerProvider.get()
        // Set on the first resume only, so later resumes do not start another referrer wait; only
        // this closure reads it.
        var referrersChecked = false
        ComponentRegistry.lifecycleComponent.lifecycle().onActivityResumed().justDo {
            if (!referrersChecked) {
                referrersChecked = true
                referrerComponent.referrerLifecycle().waitForReferrerData(ReferrerRetryAction(deeplinks))
            }
        }
        // The referrer capture starts on the IO executor at once, independent of the resume that
        // starts the wait above.
        ioExecutor().execute { referrerComponent.referrerCapturer().capture() }
    }
}
