package com.google.ads.mediation.chartboost

import android.content.Context
import android.os.Bundle
import ads.MediationInfo
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.RequestConfiguration
import core.DependencyContainer

/** The adapter's helpers: its errors, the mediation it reports, the app's privacy tags, the credentials. */
object ChartboostAdapterUtils {
    const val ERROR_DOMAIN = "com.google.ads.mediation.chartboost"
    const val SDK_ERROR_DOMAIN = "com.chartboost.sdk"

    @JvmStatic
    fun a(code: Int, message: String): AdError = AdError(code, message, ERROR_DOMAIN)

    /** An error of the ad SDK, under its own domain. */
    @JvmStatic
    fun b(code: Int, message: String): AdError = AdError(code, message, SDK_ERROR_DOMAIN)

    @JvmStatic
    fun c(): MediationInfo = MediationInfo("AdMob", "24.0.0", ChartboostMediationAdapter.ADAPTER_VERSION)

    /** Passes the app's child-directed tag to the SDK's settings before it starts. */
    @JvmStatic
    fun e(context: Context, configuration: RequestConfiguration) {
        val settings = DependencyContainer.instance.components.config().settings
        settings.childDirected = when (configuration.tagForChildDirectedTreatment) {
            RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE -> true
            RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE -> false
            else -> null
        }
    }

    /** The credentials and location an ad unit's server parameters carry. */
    @JvmStatic
    fun d(serverParameters: Bundle): ChartboostParams = ChartboostParams(serverParameters.getString("appId"), serverParameters.getString("appSignature"))
}
