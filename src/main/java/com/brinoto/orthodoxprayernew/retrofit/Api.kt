/*
 * Declares the backend's HTTP endpoints: cloud backup keyed by a gmail value, a message board
 * (list, vote, post, edit, remove), price lookup, purchase records, and a readings list fetched
 * from any URL. Every method returns an RxJava Single that emits one parsed body or an error.
 * Paths resolve against the base URL given when the proxy is built. Arguments travel as query
 * parameters, except in registerPurchase.
 */
package com.brinoto.orthodoxprayernew.retrofit

import com.brinoto.orthodoxprayernew.models.CloudData
import com.brinoto.orthodoxprayernew.models.MessagesResponse
import com.brinoto.orthodoxprayernew.models.Price
import com.brinoto.orthodoxprayernew.models.Purchase
import com.brinoto.orthodoxprayernew.models.ReadingEntry
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface Api {

    @GET("retrieveFromCloud")
    fun retrieveFromCloud(@Query("gmail") gmail: String) : Single<CloudData>

    @GET("saveToCloud")
    fun saveToCloud(@Query("gmail") gmail: String, @Query("data") data: String) : Single<String>

    /**
     * With no path, the whole URL comes from the argument, and an absolute one replaces the base
     * URL.
     */
    @GET
    fun getReadings(@Url url: String): Single<List<ReadingEntry>>

    @GET("showData")
    fun getMessages() : Single<MessagesResponse>

    @GET("performVote")
    fun vote(@Query("id") id: Int) : Single<MessagesResponse>

    @GET("removeData")
    fun delete(@Query("id") id: Int, @Query("gmail") gmail: String) : Single<MessagesResponse>

    @GET("editData")
    fun edit(@Query("data") text: String,
             @Query("gmail") gmail: String,
             @Query("name") name: String,
             @Query("id") id: String) : Single<MessagesResponse>

    @GET("postData")
    fun post(@Query("data") text: String,
             @Query("gmail") gmail: String,
             @Query("name") name: String,
             @Query("sender_type") senderType: String) : Single<MessagesResponse>

    @GET("getPrice")
    fun getPrice() : Single<Price>

    /**
     * The Purchase is serialized into the request body by the configured converter.
     */
    @POST("registerPurchase")
    fun registerPurchase(@Body purchase: Purchase) : Single<String>

    @GET("retrievePurchase")
    fun retrievePurchase(@Query("gmail") gmail: String) : Single<Purchase>

}
