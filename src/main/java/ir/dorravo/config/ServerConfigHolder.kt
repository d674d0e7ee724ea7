/*
 * Carries one ServerConfig, fixed when the holder is constructed.
 */
package ir.dorravo.config

import ir.dorravo.internal.ServerConfig

internal class ServerConfigHolder(
    val serverConfig: ServerConfig
)
