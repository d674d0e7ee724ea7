/*
 * Wraps a Kotlin lambda as a Runnable so executors can run it.
 */
package ir.dorravo.internal

internal class FunctionRunnable(private val block: () -> Unit) : Runnable {
    override fun run() = block()
}
