/*
 * Declares the Retrofit endpoints used to fetch a user's attribution record, post engagement
 * events and reach the tracker host. Each method returns an unexecuted Retrofit Call, so the
 * caller decides whether to run it synchronously or enqueue it.
 */
package ir.dorravo.network

import ir.dorravo.AttributionData
import ir.dorravo.messaging.Parcel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

internal interface AnalyticsApi {
    @GET("/apps/{appId}/users/{userId}/attribution-info")
    fun getAttributionInfo(
        @Path("appId") appId: String,
        @Path("userId") userId: String
    ): Call<AttributionData>

    /**
     * The leading slash resolves against the host root of the client's base URL. A null userToken
     * makes Retrofit leave out the Authorization header.
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/engagement_event")
    fun sendEngagementEvent(
        @Header("X-Application-Id") appToken: String,
        @Header("Authorization") userToken: String?,
        @Header("MTX-Platform") platform: String,
        @Header("MTX-SDK-Version") sdkVersion: String,
        @Body body: Parcel
    ): Call<ResponseModel>

    /**
     * An absolute URL here overrides the base URL, so this call and the HEAD below always go to
     * the tracker host.
     */
    @GET("https://tracker.service.example/{metrixTracker}")
    fun pingTracker(
        @Path("metrixTracker") metrixTracker: String
    ): Call<Void>

    /** Asks the tracker link for its headers alone; its Location names the deeplink. */
    @HEAD("https://tracker.service.example/{metrixTracker}")
    fun getHeaders(
        @Path("metrixTracker") metrixTracker: String
    ): Call<Void>
}
