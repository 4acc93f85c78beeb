// Stand-in for the Google Mobile Ads SDK's MobileAds entry: the request configuration the app set.
package com.google.android.gms.ads

object MobileAds {
    @Volatile
    private var configuration = RequestConfiguration()

    @JvmStatic
    fun getRequestConfiguration(): RequestConfiguration = configuration

    @JvmStatic
    fun setRequestConfiguration(requestConfiguration: RequestConfiguration) {
        configuration = requestConfiguration
    }
}

/** Stand-in for Google Mobile Ads' request configuration: the child-directed and under-age tags. */
class RequestConfiguration(
    val tagForChildDirectedTreatment: Int = TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED,
    val tagForUnderAgeOfConsent: Int = TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED,
) {
    companion object {
        const val TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1
        const val TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE = 0
        const val TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1
        const val TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED = -1
        const val TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE = 0
        const val TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE = 1
    }
}
