/*
 * Reads the SDK settings from manifest metadata. The app id is mandatory and is stored globally in
 * ConfigValueHolder. The other entries are optional overrides written to the configuration and
 * authentication objects passed to the constructor.
 */
package ir.dorravo

import android.util.Log
import ir.dorravo.config.ConfigValueHolder
import ir.dorravo.internal.utils.common.ManifestReader

internal class ManifestConfigLoader(private val manifestReader: ManifestReader,
                                    private val userConfiguration: SafeExecutor,
                                    private val authentication: Authentication) {
    fun loadConfig() {
        val appId = manifestReader.readString("metrix_appId")
        // A missing or blank appId logs a warning under the tag Metrix and then throws
        // MetrixManifestException, so no later value, optional or not, is applied.
        if (appId == null) {
            "Unable to find appId in application manifest".let {
                Log.w("Metrix", it)
                throw MetrixManifestException(it)
            }
        } else if (appId.isBlank()) {
            "Invalid appId provided in application manifest".let {
                Log.w("Metrix", it)
                throw MetrixManifestException(it)
            }
        }
        // appId is smart-cast to non-null here because both null paths throw.
        ConfigValueHolder.appId = appId

        // Apply other config values which are optional
        manifestReader.readNonEmptyString("metrix_trackerToken")?.let {
            // The tracker token is written to appName. An absent or empty key leaves the existing
            // value unchanged, and the same holds for the two entries below.
            userConfiguration.appName = it
        }
        manifestReader.readNonEmptyString("metrix_storeName")?.let {
            userConfiguration.appId = it
        }
        manifestReader.readNonEmptyString("metrix_signature")?.let {
            authentication.loadSignature(it)
        }
        // Collection defaults to enabled when the key is absent, and unlike the entries above,
        // this assignment always happens.
        manifestReader.readBoolean("metrix_deviceId_collection_enabled",
            true).also {
            userConfiguration.enabled = it
        }
    }
}
