// Stand-ins for the UMP consent SDK's internals: zza.zza(context).zzb() is UserMessagingPlatform.getConsentInformation,
// zzj the process's consent information. An update succeeds on the main looper with consent not required (so
// no consent form is shown), after which ads may be requested.
package com.google.android.gms.internal.consent_sdk

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters

class zzj : ConsentInformation {
    /** 0 unknown, 1 not required, 2 required, 3 obtained (UMP's ConsentStatus). */
    private var consentStatus = 0

    override fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
        onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener
    ) {
        // Never calls onFailure; UMP asks its server, which may fail or require consent.
        Handler(Looper.getMainLooper()).post {
            consentStatus = 1
            onSuccess.onConsentInfoUpdateSuccess()
        }
    }

    override fun canRequestAds() = consentStatus == 1 || consentStatus == 3
}

class zza private constructor() {
    private val consentInformation = zzj()

    fun zzb() = consentInformation

    companion object {
        private val instance = zza()

        @JvmStatic
        fun zza(context: Context) = instance
    }
}
