package ir.dorravo

import android.content.Context
import android.content.Intent
import android.net.Uri
import ir.dorravo.deviceinfo.HeaderResponseCallback
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.Mlog
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.internal.uiExecutor
import ir.dorravo.lifecycle.AppState
import ir.dorravo.network.AnalyticsClient
import ir.dorravo.referrer.Referrer
import ir.dorravo.referrer.internal.ReferrerLifecycle
import ir.dorravo.session.SessionState

internal class DeeplinkHandler(
    val sessionIdProvider: SessionState,
    private val networkCourier: AnalyticsClient,
    private val referrerLifecycle: ReferrerLifecycle,
    val referrer: Referrer,
    private val context: Context,
    private val appState: AppState,
    metrixStorage: MetrixStorage
) {

    companion object {
        // This regex identifies the custom app identifier and the actual deep link that will be opened in the app,
        // it is encoded in the location provided by tracker link and will extract them.
        private val intentRegex = Regex("intent://(.*)#.*scheme=([^;]*);")
    }

    /**
     * Stored latest deeplink in Metrix tracker link.
     */
    var deeplinkUri: Uri? = null

    var deeplinkListener: OnDeeplinkResponseListener? = null

    /**
     * Since [deeplinkUri] is updated asynchronously and is received at a later time,
     * this flag identifies the need to call [launchDeeplink] if deeplink listener is set to an active one.
     * It is set back to `false` when the listener is called.
     */
    private val listenerCalled = metrixStorage.storedBoolean("deeplink_listener_called", false)
    var shouldCallListener by listenerCalled

    /**
     * Does nothing unless the app is on foreground, a deeplink is given and a listener is set. The
     * stored flag is cleared before the listener runs, so a listener returning false still counts
     * as called.
     */
    internal fun launchDeeplink(deeplink: Uri?) {
        if (!appState.onForeground) return
        deeplink ?: return
        val listener = deeplinkListener ?: return
        shouldCallListener = false
        var deeplinkLaunched = false
        // `launchReceivedDeeplink` needs to be called in UI thread
        uiExecutor {
            // The listener's result decides whether the deeplink is opened here; the activity
            // lookup and start then run on cpuExecutor.
            deeplinkLaunched = listener.launchReceivedDeeplink(deeplink)
            cpuExecutor {
                if (!deeplinkLaunched) return@cpuExecutor
                val openIntent = Intent(Intent.ACTION_VIEW, deeplink).apply {
                    // Needed because startActivity is called on a Context that need not be an
                    // Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // Limits the intent to this app's own activities.
                    setPackage(context.packageName)
                }
                // Starting an intent no activity handles would throw, so the lookup is done first.
                if (context.packageManager.queryIntentActivities(openIntent, 0).isNotEmpty()) {
                    Mlog.info("Deeplink", "Opening deferred deeplink", "deeplink" to deeplink.toString())
                    context.startActivity(openIntent)
                } else {
                    Mlog.warn("Deeplink", "Unable to open deeplink", "deeplink" to deeplink.toString())
                }
            }
        }
    }

    /**
     * Extracts and processes deeplinks provided in Metrix tracker links.
     * By calling this method it assumes that the deeplink was processed only for this first time,
     * on subsequent calls the same deeplink does not need processing.
     */
    internal fun processDeeplink(incomingUrl: String) {
        // Deeplinks are handled only in the first session and while on foreground.
        if (!sessionIdProvider.isFirstSession() || !appState.onForeground) return

        // Decoded first so that encoded "&" and "=" separate the parameters.
        val decodedUrl = Uri.decode(incomingUrl)
        val deeplink = if (isDeeplink(decodedUrl)) decodedUrl else null

        try {
            deeplink?.run {
                // The token is the text after the first "=", e.g. "a=1&metrix_token=abc" gives
                // "abc"; with no such part nothing is requested.
                val token = split("&")
                    .find { it.startsWith("metrix_token=") }
                    ?.substringAfter("=")
                    ?: return@run

                networkCourier.apiService.pingTracker(token)
                    .enqueue(HeaderResponseCallback("location", { location ->
                        var uri: Uri? = null

                        intentRegex.find(location)?.let {
                            val (path, scheme) = it.destructured
                            uri = Uri.parse("$scheme://$path")
                        } ?: Mlog.error("Deeplink", "Invalid tracker location provided.", "Location" to location)

                        uri?.let {
                            deeplinkUri = uri
                            // Stored so that a listener set later can still launch this deeplink.
                            shouldCallListener = true
                            launchDeeplink(uri)
                        }
                    }, *emptyArray<String>()))
            }

        } catch (e: Exception) {
           Mlog.error.withError(e).withTag("Deeplink").log()
        }
    }

    fun isDeeplink(url: String): Boolean {
        // Needs at least two "&"-separated parts besides both markers.
        return url.contains("metrix_token") && url.contains("is_deeplink=true") && url.split("&").size >= 2
    }
}
