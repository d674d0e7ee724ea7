/*
 * An exception holding a failed response's code; for example, 503 gives "Request failed with
 * response code 503".
 */
package ir.dorravo.utils

class NetworkFailureResponseException(val code: Int) : Exception("Request failed with response code $code")
