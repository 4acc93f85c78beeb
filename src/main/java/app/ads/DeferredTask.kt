/*
 * Packs up to three untyped arguments and an integer selector into a no-argument function, so work
 * can be handed to lazy or run later. Invoking it switches on the selector, casts the arguments
 * back to the types that branch expects, and either builds a dependency (presenter, network
 * bundle, session component, session manager, controller) or performs an action (expiry or reward
 * callback, seek command, listener removal). Callers must pair each selector with arguments of
 * matching types, since a mismatch only fails with ClassCastException when the task runs, not when
 * it is built.
 */
package app.ads

import app.api.AdsImpl
import app.cache.DelegatingWrapper
import app.cache.TypedHolder
import app.callbacks.AdInitCallback
import app.callbacks.RewardedCallback
import app.dispatch8.MultiTypeHandler
import app.events.AdExpiredEvent
import app.flags.FlagHolder
import app.progress.ProgressTarget
import app.reward.ExpoPropsBox
import app.session.SessionComponent
import app.ui.DetachListener
import app.ui.HostView
import app.ui.ReleaseListener

class DeferredTaskInstance : () -> Any? {

    /**
     * Selects the branch in invoke; any value outside 0 to 8 falls through to the listener-removal
     * branch.
     */
    val taskType: Int
    val param1: Any?
    val param2: Any?
    val param3: Any?

    constructor(p1: Any?, p2: Any?, p3: Any?, type: Int) {
        this.taskType = type
        this.param1 = p1
        this.param2 = p2
        this.param3 = p3
    }

    // The last argument is ignored; this constructor always selects the reward task
    constructor(callback: AdInitCallback?, ad: AdsImpl?, placementId: String?, type: Int) : this(
        callback as Any?,
        ad as Any?,
        placementId as Any?,
        2
    )

    /**
     * Builds the controller-factory task (type 5) from an ad context, view and options.
     */
    constructor(adContext: AdContext, adView: AdView, options: AdOptions) : this(adContext, adView, options, 5)

    override operator fun invoke(): Any? = when (taskType) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val factory = param1 as Function3<Any?, Any?, Any?, Any?>
            val settingsData = param2 as LoaderRefreshManager
            // The factory receives the loader's state, the loader itself and the optional
            // callback, and its result is cast to ProgressTracker.
            factory.invoke(settingsData.state, settingsData, param3 as AdSettingsCallback?) as ProgressTracker
        }

        1 -> {
            val event = param2 as AdExpiredEvent
            // Exceptions thrown by the callback are logged here rather than propagated to whoever
            // runs the task; the event cast above sits outside this guard.
            try {
                val callback = param1 as AdInitCallback?
                if (callback != null) {
                    callback.onAdExpired(event)
                } else {
                    // With no callback only a warning naming the ad type is logged, which needs
                    // param3 to be a CallbackDispatcher.
                    Logger2.warn(
                        "Callback missing for ${
                            CallbackDispatcher.adTypeName(param3 as CallbackDispatcher, event.ad)
                        } on onAdExpired"
                    )
                }
            } catch (e: Exception) {
                Logger2.e("Error delivering onAdExpired callback", e)
            }
            Unit
        }

        2 -> {
            // The reward reaches only a RewardedCallback with a non-null ad; a null callback,
            // another callback type or a null ad each just logs an error.
            val callback = param1 as AdInitCallback?
            if (callback != null) {
                val ad = param2 as AdsImpl?
                val placementId = param3 as String?

                if (callback is RewardedCallback) {
                    if (ad != null) {
                        callback.didEarnReward(
                            ExpoPropsBox(placementId, ad)
                        )
                    } else {
                        Logger2.e("Ad is missing on didEarnReward", null)
                    }
                } else {
                    Logger2.e("Invalid ad type to send a reward", null)
                }
            } else {
                Logger2.e("Missing callback on sendRewardCallbackOnMainThread", null)
            }
            Unit
        }

        3 -> {
            val androidComponent = param1 as AppDependencies
            val trackerComponent = param2 as TrackerComponent
            val preferences = androidComponent.preferences
            val eventTracker = trackerComponent.eventTracker()
            // One LoadedAd is shared by the store, the delegating wrapper and the handler, so all
            // three see the same loaded-ad state.
            val loadedAd = LoadedAd(preferences, eventTracker)
            val adStore = AdStore(loadedAd, eventTracker)
            val existenceChecker = DelegatingWrapper(loadedAd, 15)
            val flagHolder = FlagHolder(8, 0.toByte())
            val handler = MultiTypeHandler(loadedAd, 15)
            val dependencyGraph = param3 as DependencyGraph
            // Reading value here forces the graph's settings, info and identifier lazies at the
            // moment the presenter is built.
            val settings = dependencyGraph.settings.value as ConfigHolder
            val info = dependencyGraph.info.value as InfoProvider
            val identifier = dependencyGraph.identifier.value as String
            val presenter =
                Presenter(
                    adStore,
                    existenceChecker,
                    flagHolder,
                    handler,
                    settings,
                    info
                )
            // typedHolder is assigned only after construction, so the Presenter constructor runs
            // without it.
            presenter.typedHolder = TypedHolder(16, false)
            presenter
        }

        4 -> {
            val trackerComponent = param2 as TrackerComponent
            // Each dependency gets its own lazy, so nothing from the tracker component or the
            // settings is created until the bundle reads that entry.
            val f1 = lazy(TrackerComponentInitializer(trackerComponent, 0))
            val settings = param3 as Lazy<*>
            val f2 = lazy(LazyValueInitializer(settings, 1))
            val f3 = lazy(LazyValueInitializer(settings, 2))
            val f4 = lazy(TrackerComponentInitializer(trackerComponent, 1))
            val f5 = lazy(TrackerComponentInitializer(trackerComponent, 2))

            val infoLazy = param1 as Lazy<*>

            NetworkBundle(f3, f1, f2, infoLazy, f4, f5)
        }

        5 -> {
            AdControllerFactory.invoke(
                param1 as AdContext,
                param2 as AdView,
                param3 as AdOptions
            ) as AdController
        }

        6 -> {
            // Forces the SDK initializer lazy, then assembles a SessionComponent from the session
            // context's network service, body builder and session plus an event tracker from the
            // tracker component.
            val sdkInitializer = (param1 as SdkComponent).sdkInitializer.value as SdkInitializer
            val sessionContext = param2 as SessionContext
            val networkService = sessionContext.networkService
            val requestBodyBuilder = sessionContext.requestBodyBuilder
            val eventTracker = (param3 as TrackerComponent).eventTracker()
            val session = sessionContext.session
            SessionComponent(7, sdkInitializer, networkService, requestBodyBuilder, eventTracker, session)
        }

        7 -> {
            val appDependencies = param1 as AppDependencies
            val context = appDependencies.context
            // Both the ACR config and the session context's presenter lazies are forced here,
            // before the manager is constructed.
            val acrConfig = appDependencies.acrConfig.value as AcrConfig
            val sessionContext = param2 as SessionContext
            AdSessionManager(
                context,
                acrConfig,
                sessionContext.sessionState,
                sessionContext.configReference,
                (param3 as RequestComponent).requestQueue(),
                sessionContext.presenter.value as Presenter,
                sessionContext.session
            )
        }

        8 -> {
            val settings =
                param2 as AdPlayerController
            val progressTarget =
                param1 as ProgressTarget

            // The target is divided by 1000 and truncated: an absolute target of 2500 gives 2, and
            // a relative fraction of 0.5 over a duration of 30000 gives 15; any other
            // ProgressTarget subtype throws NoWhenBranchMatchedException.
            val timeMillis =
                if (progressTarget is AbsoluteProgressTarget) {
                    (progressTarget.millis / 1000).toInt()
                } else if (progressTarget is RelativeProgressTarget) {
                    val videoState = settings.playback.duration()
                    ((progressTarget.fraction * videoState) / 1000).toInt()
                } else {
                    throw NoWhenBranchMatchedException()
                }

            settings.dispatchCommand(PlayerCommand(timeMillis), param3 as AdLifecycleCallback)
            Unit
        }

        else -> {
            val view = param1 as HostView
            val toggle = param2 as DetachListener
            val listener =
                param3 as ReleaseListener
            // Undoes two registrations, taking the attach-state listener off the view and the
            // release listener out of the view's listener holder.
            view.removeOnAttachStateChangeListener(toggle)
            ProgressTarget.listenerHolder(view).listeners.remove(listener)
            Unit
        }
    }
}
