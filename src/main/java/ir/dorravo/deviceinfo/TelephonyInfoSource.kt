/*
 * Lazily looks up the telephony service through the application context, with null if the cast
 * fails.
 */
package ir.dorravo.deviceinfo

import android.content.Context
import android.telephony.TelephonyManager

internal class TelephonyInfoSource(val context: Context) {
    val telephonyManager by lazy { context.applicationContext.getSystemService("phone") as? TelephonyManager }
}
