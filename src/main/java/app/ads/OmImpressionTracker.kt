/*
 * Passes ad playback events to an Open Measurement session. startAndLoadSession builds a session
 * for a web view, replaces activeTracker, then starts the session and signals load. rebuildSession
 * adds a guard and error logging around that. The media methods send volume, quartile, buffer,
 * pause, resume, state and completion events to the tracker's media events. Each method catches
 * its own exceptions and only logs at debug level when no tracker exists, so events that arrive
 * before a session is built, or after building failed, are dropped.
 */
package app.ads

import com.iab.omid.library.chartboost.Omid
import com.iab.omid.library.chartboost.adsession.AdEvents
import com.iab.omid.library.chartboost.adsession.AdSession
import com.iab.omid.library.chartboost.adsession.AdSessionContext
import com.iab.omid.library.chartboost.adsession.media.MediaEvents
import com.iab.omid.library.chartboost.adsession.media.PlayerState
import com.iab.omid.library.chartboost.adsession.media.Position
import com.iab.omid.library.chartboost.adsession.media.VastProperties

class OmImpressionTracker(
    val openMeasurementManager: OpenMeasurementManager,
    val openMeasurementSessionBuilder: OpenMeasurementSessionBuilder,
) {
    var adUnitScope: VisibilityTracker? = null
    /**
     * Set to null at the start of each startAndLoadSession and given a new value only when session
     * creation succeeds.
     */
    var activeTracker: OpenMeasurementTracker? = null

    fun onVolumeChanged(volume: Float) {
        activeTracker?.also { tracker ->
            try {
                // The safe call skips the signal when mediaEvents returns null, which covers the
                // HTML sessions that get no media events.
                tracker.mediaEvents("signalMediaVolumeChange volume: ${volume}")?.volumeChange(volume)
            } catch (e: Exception) {
                Logger2.error("Error", e)
            }
        } ?: Logger2.debug("onImpressionNotifyVolumeChanged missing om tracker", null)
    }

    /**
     * All three quartile flags are cleared before start is signalled, so a replayed video can send
     * its quartiles again. Without this reset, onVideoProgress would ignore them after the first
     * playback.
     */
    fun notifyVideoStarted(duration: Float, volume: Float) {
        activeTracker?.also { tracker ->
            tracker.firstQuartileSent = false
            tracker.midpointSent = false
            tracker.thirdQuartileSent = false
            try {
                tracker.mediaEvents("signalMediaStart duration: $duration and volume $volume")?.start(duration, volume)
            } catch (e: Exception) {
                Logger2.error("Error", e)
            }
        } ?: Logger2.debug("onImpressionNotifyVideoStarted missing om tracker", null)
    }

    /**
     * Returns early only when a tracker already exists and the resource list is empty. With an
     * active tracker and an empty list nothing happens; a non-empty list, or no tracker, rebuilds.
     * Exceptions from the rebuild are logged at debug level and swallowed.
     */
    fun rebuildSession(
        mtype: MediaType,
        webview: AdWebView,
        skipOffset: Int?,
        verificationScriptResourcesList: List<*>
    ) {
        if (activeTracker != null && verificationScriptResourcesList.isEmpty()) {
            Logger2.debug(
                "OMSDK skipping session rebuild; tracker already active and no new verification resources",
                null
            )
            return
        }
        try {
            startAndLoadSession(mtype, webview, skipOffset, verificationScriptResourcesList)
        } catch (e: Exception) {
            Logger2.debug("OMSDK Session error", e)
        }
    }

    /**
     * Each quartile is sent at most once until notifyVideoStarted clears its flag. The flag is set
     * only after the signal call returns, so a call that throws leaves it false and a later
     * progress event tries again. Other Quartile values are ignored.
     */
    fun onVideoProgress(quartile: Quartile) {
        activeTracker?.also { tracker ->
            when (quartile) {
                Quartile.FIRST_QUARTILE -> try {
                    if (!tracker.firstQuartileSent) {
                        Logger2.debug("Signal media first quartile", null)
                        tracker.mediaEvents("signalMediaFirstQuartile")?.firstQuartile()
                        tracker.firstQuartileSent = true
                    }
                } catch (e: Exception) {
                    Logger2.error("Error", e)
                }

                Quartile.MIDPOINT -> try {
                    if (!tracker.midpointSent) {
                        Logger2.debug("Signal media midpoint", null)
                        tracker.mediaEvents("signalMediaMidpoint")?.midpoint()
                        tracker.midpointSent = true
                    }
                } catch (e: Exception) {
                    Logger2.error("Error", e)
                }

                Quartile.THIRD_QUARTILE -> try {
                    if (!tracker.thirdQuartileSent) {
                        Logger2.debug("Signal media third quartile", null)
                        tracker.mediaEvents("signalMediaThirdQuartile")?.thirdQuartile()
                        tracker.thirdQuartileSent = true
                    }
                } catch (e: Exception) {
                    Logger2.error("Error", e)
                }

                else -> {}
            }
        } ?: Logger2.debug("onImpressionNotifyVideoProgress missing om tracker", null)
    }

    fun onPlayerStateChanged(state: PlayerState) {
        activeTracker?.also { tracker ->
            try {
                tracker.mediaEvents("signalMediaStateChange state: ${state.name}")
                    ?.playerStateChange(state)
            } catch (e: Exception) {
                Logger2.error("Error", e)
            }
        } ?: Logger2.debug("onImpressionNotifyStateChanged missing om tracker", null)
    }

    /**
     * true maps to bufferStart and false maps to bufferFinish, each with its own catch.
     */
    fun onBufferChanged(isBuffering: Boolean) {
        activeTracker?.also { tracker ->
            if (isBuffering) {
                try {
                    tracker.mediaEvents("signalMediaBufferStart")?.bufferStart()
                } catch (e: Exception) {
                    Logger2.error("Error", e)
                }
            } else {
                try {
                    tracker.mediaEvents("signalMediaBufferFinish")?.bufferFinish()
                } catch (e: Exception) {
                    Logger2.error("Error", e)
                }
            }
        } ?: Logger2.debug("onImpressionNotifyVideoBuffer missing om tracker", null)
    }

    fun onVideoPaused() {
        activeTracker?.also { tracker ->
            try {
                tracker.mediaEvents("signalMediaPause")?.pause()
            } catch (e: Exception) {
                Logger2.error("Error", e)
            }
        } ?: Logger2.debug("onImpressionNotifyVideoPaused missing om tracker", null)
    }

    /**
     * Steps run in this order: initialize the manager, stop and drop the old tracker, build the
     * configuration and context, create the session and register the web view, wrap it in a
     * tracker, then start the session and signal load. Errors at each stage are logged rather than
     * thrown.
     */
    fun startAndLoadSession(
        mtype: MediaType,
        webview: AdWebView,
        skipOffset: Int?,
        verificationScriptResourcesList: List<*>
    ) {
        this.openMeasurementManager.initialize()
        // The config holder is an atomic reference whose value is cast to SdkConfiguration. When
        // that value or its omid config is missing, verification is off and the list config is
        // empty.
        val atomicReference =
            this.openMeasurementManager.sdkConfig
        // The old session is stopped before anything new is built, so a later failure leaves
        // activeTracker null rather than pointing at a stopped session.
        activeTracker?.stop()
        activeTracker = null
        val partner = openMeasurementManager.partner
        val omidJs = this.openMeasurementManager.loadOmidJs()
        val verificationEnabled =
            (atomicReference.get() as SdkConfiguration?)?.omidConfig?.verificationEnabled ?: false
        val verificationListConfig =
            (atomicReference.get() as SdkConfiguration?)?.omidConfig?.verificationListConfig ?: emptyList()
        try {
            val adSessionConfiguration = OpenMeasurementSessionBuilder.createConfiguration(mtype)
            // HTML media gets an HTML context on the web view. Every other type gets a native
            // context built from the loaded OMID script and the verification resources. An
            // IllegalArgumentException from either one gives a null context, which is still passed
            // to createAdSession.
            val adSessionContext = when (mtype) {
                MediaType.HTML -> try {
                    AdSessionContext.createHtmlAdSessionContext(partner, webview, null, null)
                } catch (e: IllegalArgumentException) {
                    Logger2.debug("buildHtmlContext error", e)
                    null
                }

                else -> try {
                    AdSessionContext.createNativeAdSessionContext(
                        partner,
                        omidJs,
                        OpenMeasurementSessionBuilder.createVerificationResources(
                            verificationScriptResourcesList,
                            verificationListConfig,
                            verificationEnabled
                        ),
                        null,
                        null
                    )
                } catch (e: IllegalArgumentException) {
                    Logger2.debug("buildNativeContext error", e)
                    null
                }
            }

            val createAdSession =
                AdSession.createAdSession(adSessionConfiguration, adSessionContext)
            createAdSession.registerAdView(webview)
            val createAdEvents = AdEvents.createAdEvents(createAdSession)
            var createMediaEvents: MediaEvents? = null
            // Media events are created only for non-HTML types, so the holder's mediaEvents stays
            // null for HTML sessions.
            if (mtype != MediaType.HTML) {
                createMediaEvents = MediaEvents.createMediaEvents(createAdSession)
            }
            val holder = OpenMeasurementSession()
            holder.adSession = createAdSession
            holder.adEvents = createAdEvents
            holder.mediaEvents = createMediaEvents

            holder
        } catch (e: Exception) {
            // Any other exception while building the session is logged and gives null, which
            // leaves activeTracker null and leads to the missing-tracker debug log below.
            Logger2.error("OMSDK create session exception", e)
            null
        }?.let { sessionHolder ->
            activeTracker =
                OpenMeasurementTracker(
                    sessionHolder,
                    openMeasurementManager.isEnabled
                )
        }
        // Start and load are each checked against the tracker's enabled flag, which is copied from
        // the manager when the tracker is created. When the flag is false, both steps only log an
        // error.
        activeTracker?.let { tracker ->
            val sessionHolder = tracker.session
            val omidEnabled = tracker.enabled
            if (!omidEnabled) {
                Logger2.error("OMSDK start session OM is disabled by the cb config!", null)
            } else {
                try {
                    sessionHolder.adSession?.let {
                        it.start()
                        Logger2.debug(
                            "Omid session started successfully! Version: ${Omid.getVersion()}",
                            null
                        )
                    } ?: Logger2.debug("Omid start session is null!", null)
                } catch (e: Exception) {
                    Logger2.error("Error", e)
                }
            }
            if (!omidEnabled) {
                Logger2.error("OMSDK signal load OM is disabled by the cb config!", null)
            } else {
                try {
                    sessionHolder.adEvents?.let {
                        // A positive skip offset, for example 5, is sent as skippable VAST
                        // properties with offset 5.0, auto-play true and a standalone position. A
                        // null, zero or negative offset sends a plain loaded event.
                        if (skipOffset != null && skipOffset.toInt() > 0) {
                            it.loaded(
                                VastProperties.createVastPropertiesForSkippableMedia(skipOffset.toFloat(), true, Position.STANDALONE)
                            )
                        } else it.loaded()
                        Logger2.debug("Signal om ad event loaded!", null)
                    } ?: Logger2.debug("Omid load event is null!", null)
                } catch (e: Exception) {
                    Logger2.error("Error", e)
                }
            }
        }
            ?: Logger2.debug("startAndLoadSession missing tracker", null)
    }

    /**
     * completed is set only if the complete signal does not throw.
     */
    fun onVideoComplete() = activeTracker?.let { tracker ->
        try {
            tracker.mediaEvents("signalMediaComplete")?.complete()
            tracker.completed = true
        } catch (e: Exception) {
            Logger2.error("Error", e)
        }
    } ?: Logger2.debug("onImpressionNotifyVideoComplete missing om tracker", null)

    fun onVideoResumed() {
        activeTracker?.also { tracker ->
            try {
                tracker.mediaEvents("signalMediaResume")?.resume()
            } catch (e: Exception) {
                Logger2.error("Error", e)
            }
        } ?: Logger2.debug("onImpressionNotifyVideoResumed missing om tracker", null)
    }
}
