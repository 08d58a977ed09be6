// Stand-in for RevenueCat's StoreTransaction (com.revenuecat.purchases.models): a purchase the
// store made, with the product ids bought.
package com.revenuecat.purchases.models

class StoreTransaction(val productIds: List<String>)
