/*
 * Lazily builds one shared SessionFlow from the registry's components and the other session
 * providers, then returns that same instance on every later call.
 */
package ir.dorravo.session

import ir.dorravo.di.ComponentRegistry
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.parcel.EventTrackerProvider

object SessionFlowProvider : Provider<SessionFlow> {

    /**
     * Null until the first get call; it is set once and never reset here.
     */
    private var instance: SessionFlow? = null

    /**
     * Synchronized so concurrent first calls cannot construct two flows.
     */
    @Synchronized
    override fun get(): SessionFlow {
        return instance ?: run {
            val eventTracker = EventTrackerProvider.get()
            val serverConfig: ServerConfig = ComponentRegistry.metrixInternalComponent.serverConfig()
            val activityTracker: ActivityTracker = ActivityTrackerProvider.get()
            val sessionState: SessionState = SessionStateProvider.get()
            val context = ComponentRegistry.referrerComponent.context()
            val lastSessionEndTimeStore = LastSessionEndTimeProvider.get()
            val storage = ComponentRegistry.referrerComponent.metrixStorage()

            instance = SessionFlow(
                eventCourier = eventTracker,
                serverConfig = serverConfig,
                appLifecycleListener = activityTracker,
                sessionIdProvider = sessionState,
                context = context,
                lastSessionHolder = lastSessionEndTimeStore,
                metrixStorage = storage
            )
            // The instance was assigned on the previous line, so this assertion cannot fail within
            // the synchronized call.
            instance!!
        }
    }
}
