// Stand-ins for Google Mobile Ads' OnInitializationCompleteListener, InitializationStatus and AdapterStatus.
package com.google.android.gms.ads.initialization

class AdapterStatus(val description: String)

class InitializationStatus(val adapterStatusMap: Map<String, AdapterStatus>)

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
