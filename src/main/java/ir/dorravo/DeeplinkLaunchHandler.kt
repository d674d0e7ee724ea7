/*
 * Inspects the intent that started an activity. When it is an ACTION_VIEW deeplink carrying a
 * metrix_token query parameter, the handler sends a re-attribution event and clears the manager's
 * retrieved flag. All other launches are only logged.
 */
package ir.dorravo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import ir.dorravo.internal.Mlog

internal class DeeplinkLaunchHandler(private val manager: AttributionManager) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        val action = activity.intent.action
        var deeplinkUri: Uri? = null
        if (action != null && action == Intent.ACTION_VIEW) {
            Mlog.debug("Session",
                "activity launched by a deeplink",
                "action" to action,
                "data" to activity.intent.data.toString()
            )
            // deeplinkUri stays null when the VIEW intent has no data, which skips the
            // re-attribution block below.
            activity.intent.data?.let { deeplinkUri = it } ?: Mlog.debug("Session",
                "deeplink intent data was null"
            )
        } else Mlog.debug("Session", "activity launched normally")

        deeplinkUri?.apply {
            Mlog.trace("Attribution",
                "Triggering re-attribution due to deeplink launch.",
                "uri" to this.toString()
            )
            Mlog.trace("Attribution",
                "Extracting metrix token and calling for re-attribution",
                "uri" to this.toString()
            )
            // Android's getQueryParameter throws UnsupportedOperationException for opaque URIs
            // such as mailto:x, so those URIs are skipped.
            if (!isOpaque) {
                getQueryParameter("metrix_token")?.let {
                    manager.eventCourier.sendDeeplinkReAttribution(it)
                    // The flag is reset only when a token was present. URIs without metrix_token
                    // leave the attribution state untouched.
                    manager.attributionRetrieved = false
                }
            }
        }
    }
}
