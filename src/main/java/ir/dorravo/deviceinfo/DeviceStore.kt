/*
 * Takes a Context only as a constructor parameter, not a property, and declares no members.
 */
package ir.dorravo.deviceinfo

import android.content.Context

internal class DeviceStore(context: Context)
