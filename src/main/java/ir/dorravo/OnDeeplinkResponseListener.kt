/*
 * Registered through setOnDeeplinkResponseListener to answer for each received deeplink.
 */
package ir.dorravo

import android.net.Uri

interface OnDeeplinkResponseListener {
    /**
     * Returns true to let the library open the deeplink in this app.
     */
    fun launchReceivedDeeplink(deeplink: Uri): Boolean
}
