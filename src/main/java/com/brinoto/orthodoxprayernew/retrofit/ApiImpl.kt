/*
 * Singleton that forwards each Api call to one Retrofit proxy with a fixed base URL. Callers use
 * this object and never build the service themselves.
 */
package com.brinoto.orthodoxprayernew.retrofit

import com.brinoto.orthodoxprayernew.models.Purchase

object ApiImpl : Api {

    /**
     * Built once when the object is first accessed, so every call shares this proxy and its HTTP
     * client.
     */
    private val api = RetrofitServiceGenerator.createService(Api::class.java, "https://api-host.example:4568/prayerbackend/api/")

    override fun retrieveFromCloud(gmail: String) = api.retrieveFromCloud(gmail)

    override fun saveToCloud(gmail: String, data: String) = api.saveToCloud(gmail, data)

    /**
     * Gets an absolute URL from ReadingsReceiver, so the base URL above does not apply here.
     */
    override fun getReadings(url: String) = api.getReadings(url)

    override fun getMessages() = api.getMessages()

    override fun vote(id: Int) = api.vote(id)

    override fun delete(id: Int, gmail: String) = api.delete(id, gmail)

    override fun edit(text: String, gmail: String, name: String, id: String)= api.edit(text, gmail, name, id)

    override fun post(text: String, gmail: String, name: String, senderType: String) = api.post(text, gmail, name, senderType)

    override fun getPrice() = api.getPrice()

    override fun registerPurchase(purchase: Purchase) = api.registerPurchase(purchase)

    override fun retrievePurchase(gmail: String) = api.retrievePurchase(gmail)

}
