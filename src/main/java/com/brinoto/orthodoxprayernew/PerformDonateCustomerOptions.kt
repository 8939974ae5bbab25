/*
 * Fills the donor's customer options: check type NO, and the given e-mail set as both the customer
 * key and the customer e-mail.
 */
package com.brinoto.orthodoxprayernew

import ru.tinkoff.acquiring.sdk.models.enums.CheckType
import ru.tinkoff.acquiring.sdk.models.options.CustomerOptions

class PerformDonateCustomerOptions (private val gmail : String)
    : Function1<CustomerOptions, Unit> {
    override fun invoke(customerOptions: CustomerOptions) {
        customerOptions.checkType = CheckType.NO.toString()
        // With the e-mail as the key, payments from the same address share one customer key.
        customerOptions.customerKey = gmail
        customerOptions.email = gmail
    }
}
