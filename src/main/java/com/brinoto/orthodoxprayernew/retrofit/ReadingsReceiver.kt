/*
 * Downloads the full readings list and hands the listener, one by one, only the entries dated
 * today. Results arrive on the main thread, so the listener may touch UI.
 */
package com.brinoto.orthodoxprayernew.retrofit

import android.text.format.Time
import io.reactivex.android.schedulers.AndroidSchedulers

object ReadingsReceiver {

    const val URL = "http://203.0.113.50/readings.json"

    fun getReadings(listener: ReadingsResponse) {

        ApiImpl.getReadings(URL)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ arr ->
                    val time = Time(Time.getCurrentTimezone())
                    time.setToNow()
                    // Time.month is zero-based, and the parts are not zero-padded: day 5 of month
                    // index 2 gives "5.3.<year>", which must match ReadingEntry.date exactly.
                    val now = "${time.monthDay}.${time.month + 1}.${time.year}"
                    arr
                            .filter {
                                it.date == now
                            }
                            .forEach {
                                listener.onMessage(it)
                            }
                }, {
                    // errors are ignored
                })

    }

}
