/*
 * Holds attribution state and starts the attribution request. The retrieved flag and the
 * AttributionData survive restarts through MetrixStorage. requestAttribution sends the app id and
 * the stored user id to the API, and callBy routes the reply to an error handler and an info
 * handler that both receive this manager. notifyAttributionChange hands the registered listener
 * and this manager to AttributionChangeNotifier.
 */
package ir.dorravo

import ir.dorravo.config.ConfigValueHolder
import ir.dorravo.config.LifecycleStateHolder
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.Mlog
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.callBy
import ir.dorravo.lifecycle.AppState
import ir.dorravo.network.AnalyticsClient
import ir.dorravo.parcel.EventTracker
import ir.dorravo.session.ActivityTracker

internal class AttributionManager(
    private val metrixLifecycle: LifecycleStateHolder,
    private val networkCourier: AnalyticsClient,
    val eventCourier: EventTracker,
    private val applicationInfoHelper: ApplicationInfoHelper,
    private val appLifecycleListener: ActivityTracker,
    val appState: AppState,
    metrixStorage: MetrixStorage
) {
    /**
     * Starts at 0 and is only logged in this class.
     */
    var retryCount = 0

    var attributionListener: OnAttributionChangeListener? = null
    /**
     * Persisted under the key attribution_captured, so it keeps its value across restarts; false
     * until stored.
     */
    var attributionRetrieved by metrixStorage.storedBoolean(
        name = "attribution_captured",
        defaultValue = false
    )

    /**
     * Stored as an object under attribution_data, with a fresh AttributionData as the default.
     */
    var attributionData by metrixStorage.storedObject(
        name = "attribution_data",
        AttributionData(),
        clazz = AttributionData::class.java
    )

    fun requestAttribution() = requestAttribution(this)

    fun notifyAttributionChange() {
        // Does nothing when no listener is registered.
        attributionListener?.let { AttributionChangeNotifier(it, this).invoke() }
    }

    companion object {
        // Takes the manager explicitly and reads its members. The reply goes to two
        // handlers, each bound to this same manager. userId is "" until an id has been stored.
        fun requestAttribution(manager: AttributionManager) {
            Mlog.debug(
                "Attribution",
                "Requesting for attribution info",
                "Retry count" to manager.retryCount
            )

            callBy(
                manager.networkCourier.apiService.getAttributionInfo(
                    appId = ConfigValueHolder.appId,
                    userId = manager.networkCourier.userInfoHolder.userId
                ),
                AttributionErrorHandler(manager),
                AttributionInfoHandler(manager)
            )

        }
    }

}
