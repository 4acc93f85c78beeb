// Stand-in for the Open Measurement SDK's ad session (Chartboost's build of OMID): no measurement
// runs here, so a session only keeps what it was given and whether it started and finished.
package com.iab.omid.library.chartboost.adsession

import android.view.View
import com.iab.omid.library.chartboost.adsession.media.MediaEvents

class AdSession private constructor(val configuration: AdSessionConfiguration, val context: AdSessionContext?) {
  var adView: View? = null
    private set
  var started = false
    private set
  var finished = false
    private set
  var adEvents: AdEvents? = null
  var mediaEvents: MediaEvents? = null

  fun registerAdView(view: View?) {
    adView = view
  }

  fun start() {
    started = true
    sessions += this
  }

  fun finish() {
    finished = true
  }

  companion object {
    /** The sessions started, in order. */
    @JvmStatic
    val sessions = java.util.concurrent.CopyOnWriteArrayList<AdSession>()

    @JvmStatic
    fun createAdSession(configuration: AdSessionConfiguration, context: AdSessionContext?): AdSession =
      AdSession(configuration, context)
  }
}

/** What kind of creative a session measures and who signals its impression and media events. */
class AdSessionConfiguration private constructor(
  val creativeType: CreativeType,
  val impressionType: ImpressionType,
  val impressionOwner: Owner,
  val mediaEventsOwner: Owner,
) {
  companion object {
    @JvmStatic
    fun createAdSessionConfiguration(
      creativeType: CreativeType,
      impressionType: ImpressionType,
      impressionOwner: Owner,
      mediaEventsOwner: Owner,
      isolateVerificationScripts: Boolean,
    ): AdSessionConfiguration = AdSessionConfiguration(creativeType, impressionType, impressionOwner, mediaEventsOwner)
  }
}

enum class CreativeType { HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO }

enum class ImpressionType { BEGIN_TO_RENDER, ONE_PIXEL, VIEWABLE }

enum class Owner { NATIVE, JAVASCRIPT, NONE }

/** A verification vendor's script, with its parameters. */
class VerificationScriptResource private constructor(val vendorKey: String?, val url: java.net.URL, val parameters: String?) {
  companion object {
    @JvmStatic
    fun createVerificationScriptResourceWithParameters(vendorKey: String, url: java.net.URL, parameters: String): VerificationScriptResource =
      VerificationScriptResource(vendorKey, url, parameters)

    @JvmStatic
    fun createVerificationScriptResourceWithoutParameters(url: java.net.URL): VerificationScriptResource =
      VerificationScriptResource(null, url, null)
  }
}

/** Where a session's ad runs: a web view (HTML) or native, with the OMID script and verification scripts. */
class AdSessionContext private constructor(
  val partner: Partner,
  val webView: android.webkit.WebView?,
  val omidJsScriptContent: String?,
  val verificationScriptResources: List<VerificationScriptResource>,
) {
  companion object {
    @JvmStatic
    fun createHtmlAdSessionContext(partner: Partner, webView: android.webkit.WebView, contentUrl: String?, customReferenceData: String?): AdSessionContext =
      AdSessionContext(partner, webView, null, emptyList())

    @JvmStatic
    fun createNativeAdSessionContext(
      partner: Partner,
      omidJsScriptContent: String,
      verificationScriptResources: List<VerificationScriptResource>,
      contentUrl: String?,
      customReferenceData: String?,
    ): AdSessionContext = AdSessionContext(partner, null, omidJsScriptContent, verificationScriptResources)
  }
}
