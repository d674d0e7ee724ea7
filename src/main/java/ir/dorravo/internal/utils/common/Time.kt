/*
 * Keeps spans and wall-clock times as a value with its TimeUnit. Equality compares both fields, so
 * Time(1, SECONDS) differs from Time(1000, MILLISECONDS).
 */
package ir.dorravo.internal.utils.common

import java.util.concurrent.TimeUnit

/**
 * A span of time kept as a value and its unit; stored through Moshi as both fields.
 */
data class Time(val value: Long, val unit: TimeUnit) {
    fun toMillis(): Long = unit.toMillis(value)
    fun toSeconds(): Long = unit.toSeconds(value)
    /**
     * Time(2, MINUTES) minus Time(30, SECONDS) gives Time(90000, MILLISECONDS).
     */
    operator fun minus(other: Time): Time = Time(toMillis() - other.toMillis(), TimeUnit.MILLISECONDS)
}

fun now(): Time = Time(System.currentTimeMillis(), TimeUnit.MILLISECONDS)

fun millis(value: Long): Time = Time(value, TimeUnit.MILLISECONDS)

fun nowMillis(): Long = System.currentTimeMillis()

/**
 * base * 2^retries seconds, e.g. base 10 and 2 retries give 40 seconds.
 */
fun secondsExponentialBackoff(base: Int, retries: Int): Time =
    Time(base.toLong() shl retries.coerceIn(0, 20), TimeUnit.SECONDS)

/**
 * Uses the receiver as base. retries is clamped to 0..20, so 10.secondsExponentialBackoff(25)
 * gives 10 × 2^20 = 10485760 seconds, and a negative count gives the base alone.
 */
@JvmName("secondsExponentialBackoffFrom")
fun Int.secondsExponentialBackoff(retries: Int): Time = secondsExponentialBackoff(this, retries)
