package com.ads.control.iap

/**
 * Reports the outcome of the billing client's initial connection attempt.
 */
interface BillingClientConnectionListener {
    /**
     * A callback function that is invoked based on the result of the initial
     * connection request for a billing client.
     *
     * @param status Indicates the connection status of the billing client
     * with the Play Store. If `true`, the connection was established successfully.
     * Otherwise, `false` indicates the connection attempt failed.
     * @param billingResponseCode the billing status code
     */
    fun onConnected(status: Boolean, billingResponseCode: Int)
}
