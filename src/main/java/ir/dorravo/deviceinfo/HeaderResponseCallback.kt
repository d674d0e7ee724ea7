/*
 * Retrofit callback for a body-less request that hands a single named response header to a string
 * callback. On a successful response it reads the header and calls the callback; failed calls and
 * non-2xx responses are logged under the given tags and the callback is not called.
 */
package ir.dorravo.deviceinfo

import ir.dorravo.internal.Mlog
import ir.dorravo.utils.NetworkFailureResponseException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class HeaderResponseCallback(
    private val headerName: String,
    private val callback: (String) -> Unit,
    private vararg val tags: String,
) : Callback<Void> {
    override fun onFailure(call: Call<Void>, t: Throwable) {
        Mlog.error.withTag(*tags).withError(t).log()
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        if (response.isSuccessful) {
            // The lookup is null when the header is absent, and then the callback is silently
            // skipped.
            val headerValue = response.headers()[headerName]
            headerValue?.let {
                callback(it)
            }
        } else {
            // The HTTP status code goes into the logged exception so the tags and code identify
            // the failure.
            Mlog.error.withTag(*tags).withError(NetworkFailureResponseException(response.code())).log()
        }
    }
}
