/*
 * Bundles one DeviceStore and one SessionState fixed at construction.
 */
package ir.dorravo.config

import ir.dorravo.deviceinfo.DeviceStore
import ir.dorravo.session.SessionState

internal class SessionStorageComponents(val legacyDatabase: DeviceStore, val sessionIdProvider: SessionState)
