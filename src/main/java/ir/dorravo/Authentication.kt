/*
 * Decodes an SDK signature from a string keyed by the app id, and hashes event attributes with it.
 * loadSignature must run first to set signature, which callers of computeSignatureHash then pass
 * in along with the attributes and a timestamp.
 */
package ir.dorravo

import android.util.Base64
import com.squareup.moshi.Moshi
import ir.dorravo.config.ConfigValueHolder
import ir.dorravo.internal.MetrixException

class Authentication {
    var signature: SDKSignature? = null

    fun loadSignature(encodedSignature: String) {
        val clusterId = ConfigValueHolder.appId
        var rawKey = ""
        var i = 0
        // Repeats the app id's characters until the key is as long as the input; app id abc with a
        // 7-character input gives abcabca.
        while (rawKey.length < encodedSignature.length) {
            val key = if (i == clusterId.length) {
                i = 0
                clusterId[i]
            } else {
                clusterId[i]
            }
            rawKey += key
            i++
        }
        // rawKey length equals encodedSignature length
        val decryptedJson = encodedSignature.indices.map { j ->
            val signatureChar = encodedSignature[j]
            val keyChar = rawKey[j]
            val newChar = if (signatureChar.isLowerCase()) {
                // Adding 40 keeps the difference non-negative, since it is at least -25; e.g.
                // input d against key b gives 100-98+40=42, 42 mod 26=16, plus 97 is q.
                val offset = signatureChar.code - keyChar.lowercaseChar().code + 40
                (offset % 26 + 97).toChar()
            } else if (signatureChar.isUpperCase()) {
                // Upper-case letters use the same shift on their lower-case form and are turned
                // back to upper case; digits and symbols pass through unchanged.
                val offset = signatureChar.lowercaseChar().code - keyChar.lowercaseChar().code + 40
                ((offset % 26 + 97).toChar()).uppercaseChar()
            } else {
                signatureChar
            }
            newChar
        }.joinToString(separator = "")// now it is the Base64 form of the json that needs to be deserialized

        val decoder = Base64.decode(decryptedJson, Base64.URL_SAFE)
        val jsonStr = String(decoder, charset("UTF-8"))
        // A parse exception and a null result both become the same MetrixException, and signature
        // keeps its previous value in either case.
        signature = try {
            Moshi.Builder().build().adapter(
                SDKSignature::class.java
            ).fromJson(jsonStr)
        } catch (ex: Exception) {
            throw MetrixException("Invalid SDK signature was provided")
        } ?: throw MetrixException("Invalid SDK signature was provided")
    }

    /*
        SHA-256 of the timestamp, the signature keys and the attribute values
        found at indices derived from the timestamp and the signature keys
     */

    fun computeSignatureHash(
        sdkSignature: SDKSignature, eventAttributes: Map<String, Any?>,
        timestamp: Long
    ): String {
        // generate ivList
        val initVectors = IntArray(5)
        val mapRandomIndices = eventAttributes.keys.sorted().toList()
        initVectors.indices.forEach { body ->
            val computedIndex = when (body) {
                // A zero-size map makes the modulo divide by zero, so at least one attribute is
                // needed; with three keys and timestamp 10 the index is 1.
                0 -> JsonMapUtils.positiveMod(timestamp, mapRandomIndices.size)
                1 -> JsonMapUtils.positiveMod(sdkSignature.firstKey, mapRandomIndices.size)
                2 -> JsonMapUtils.positiveMod(sdkSignature.secondKey, mapRandomIndices.size)
                3 -> JsonMapUtils.positiveMod(sdkSignature.thirdKey, mapRandomIndices.size)
                else -> JsonMapUtils.positiveMod(sdkSignature.fourthKey, mapRandomIndices.size)
            }
            initVectors[body] = computedIndex
        }
        val initVectorsList = initVectors.toList()
        val prepareRawSignature = "$timestamp" +
                sdkSignature.firstKey + sdkSignature.secondKey + sdkSignature.thirdKey + sdkSignature.fourthKey +
                initVectorsList.joinToString(separator = "") { index ->
                    "${eventAttributes[mapRandomIndices[index]]}"
                }
        // return generated sha
        return prepareRawSignature.sha256()
    }

}
