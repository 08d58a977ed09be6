// Stand-in for the UMP consent SDK's ConsentInformation (consent_sdk.zzj implements it).
package com.google.android.ump

import android.app.Activity
import privacy.ConsentRequest

interface ConsentInformation {
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequest,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: G4.d_2
    )

    fun canRequestAds(): Boolean

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }
}
