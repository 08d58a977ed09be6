// Stand-in for the UMP consent SDK's ConsentInformation (consent_sdk.zzj implements it).
package com.google.android.ump

import android.app.Activity

/**
 * Unlike UMP's ConsentInformation, this one has no getConsentStatus, reset or
 * isConsentFormAvailable.
 */
interface ConsentInformation {
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    )

    fun canRequestAds(): Boolean

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }
}
