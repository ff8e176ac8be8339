package com.ads.control.admob

import android.app.Activity
import android.content.Context

import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Gathers user consent for ads through the User Messaging Platform SDK.
 */
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    /**
     * Obtained once per instance from the context passed to the first getInstance call.
     */
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    /** Interface definition for a callback to be invoked when consent gathering is complete.  */
    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    /** Helper variable to determine if the app can request ads.  */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    /** Helper variable to determine if the privacy options form is required.  */
    val isPrivacyOptionsRequired: Boolean
        get() = (consentInformation.privacyOptionsRequirementStatus
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)

    /**
     * Helper method to call the UMP SDK methods to request consent information and load/show a
     * consent form if necessary.
     */
    fun gatherConsent(
        activity: Activity,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener,
    ) {
        // No test device or debug geography is set, so these settings do not change consent
        // behaviour.
        val debugSettings: ConsentDebugSettings = ConsentDebugSettings.Builder(activity).build()
        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()

        // On success the form step follows. On failure the listener gets the error directly and no
        // form is loaded.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                loadAndShowConsentFormIfRequired(
                    activity,
                    onConsentGatheringCompleteListener,
                )
            },
            {
                onConsentGatheringCompleteListener.consentGatheringComplete(it)
            },
        )
    }

    /**
     * The listener gets a null error when no form was needed or the form finished without error.
     */
    private fun loadAndShowConsentFormIfRequired(
        activity: Activity,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener,
    ) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
            onConsentGatheringCompleteListener.consentGatheringComplete(it)
        }
    }

    companion object {
        /** Lazily created shared instance.  */
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        /**
         * Double-checked locking creates one instance. Contexts passed in later calls are ignored.
         */
        fun getInstance(context: Context): GoogleMobileAdsConsentManager {
            return instance ?: synchronized(this) {
                instance ?: GoogleMobileAdsConsentManager(context).also {
                    instance = it
                }
            }
        }
    }
}
