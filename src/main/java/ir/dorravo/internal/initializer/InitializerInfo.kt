/*
 * Names an initializer, its class and the initializers it depends on.
 */
package ir.dorravo.internal.initializer

internal class InitializerInfo(
    val name: String,
    val initializerClass: String,
    val dependencies: List<String> = listOf()
)
