/*
 * Runs Retrofit calls and splits each outcome into an onError or onSuccess callback.
 */
package ir.dorravo.internal.utils.common

import ir.dorravo.utils.NetworkFailureResponseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends [call] in the background, or with [wait] on this thread, returning once its reply is handled; a reply other
 * than 2xx with a body goes to [onError].
 */
fun <T> callBy(call: Call<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit, wait: Boolean = false) {
    val callback = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            // A 2xx reply with no body, such as 204, also goes to onError as
            // NetworkFailureResponseException(204).
            if (response.isSuccessful && body != null) onSuccess(body)
            else onError(NetworkFailureResponseException(response.code()))
        }

        override fun onFailure(call: Call<T>, t: Throwable) = onError(t)
    }
    if (!wait) return call.enqueue(callback)
    // In wait mode an exception from execute, such as an IOException, goes straight to onError,
    // and the response handler is skipped.
    val response = try { call.execute() } catch (e: Exception) { return onError(e) }
    callback.onResponse(call, response)
}

/** Sends [call] in the background and ignores its reply. */
fun <T> Call<T>.justCall() = callBy(this, {}, {})

/**
 * Null stays null; lowercase uses the invariant locale, so the result does not depend on the
 * device language.
 */
fun String?.toLowerCase(): String? = this?.lowercase()
