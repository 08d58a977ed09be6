// Stand-ins for Google Mobile Ads' OnInitializationCompleteListener, InitializationStatus and AdapterStatus.
package com.google.android.gms.ads.initialization

class AdapterStatus(val ready: Boolean, val description: String, val latency: Int)

class InitializationStatus(val adapterStatusMap: Map<String, AdapterStatus>)

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
