/*
 * Callback that ReadingsReceiver calls once for each reading dated today.
 */
package com.brinoto.orthodoxprayernew.retrofit

import com.brinoto.orthodoxprayernew.models.ReadingEntry

interface ReadingsResponse {

    fun onMessage(readingEntry: ReadingEntry)

}
