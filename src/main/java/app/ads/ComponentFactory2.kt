/*
 * Builds one of many ad components from a shared AppContainer, chosen by an integer index, so a
 * single Function0 type can serve as the provider for each component. Each branch reads the
 * dependencies it needs from the container when invoke runs, not when the factory is made. Holders
 * read through `.value` are resolved at that moment. Results cast with `as` throw
 * ClassCastException if the holder yields another type. Every branch but one constructs a new
 * object. Case 6 hands back an object the container already holds.
 */
package app.ads

import app.common.TcfConfig

/**
 * caseIndex is fixed per factory instance and picks the same branch on every invoke; container is
 * kept so its state is read fresh on each call.
 */
internal class ComponentFactory2(
    private val container: AppContainer,
    private val caseIndex: Int,
) : Function0<Any> {
    /**
     * The return type is Any, so callers must cast the result to the type their index is known to
     * produce, for example AdPresenter for index 8.
     */
    override fun invoke(): Any =
        when (caseIndex) {
            // This branch takes its request body builder from container.requestBodyBuilder.value,
            // while cases 1 and 4 read container.services.requestBodyBuilder, a separate property.
            0 ->
                AdController(
                    adScope = container.adScope,
                    adStore = container.services.adStore,
                    requestBodyBuilder = container.requestBodyBuilder.value,
                    networkService = container.services.networkService,
                    tcfConfig =
                        TcfConfig(
                            container.dependencies.base64Wrapper.value,
                            "",
                            "",
                            "",
                            "",
                        ),
                    adMarkupCodec = container.adMarkupCodec.value,
                    omManager = container.omComponents.omManager,
                    eventTracker = container.trackers.eventTracker,
                    endpointRepository = container.services.endpointRepository,
                )

            1 ->
                AdSessionFactory(
                    networkService = container.services.networkService,
                    requestBodyBuilder = container.services.requestBodyBuilder,
                    eventTracker = container.trackers.eventTracker,
                    adUnitFactory = container.services.adUnitFactory,
                )

            // sessionStore and configRepo are resolved and cast at call time, so a holder that
            // does not yield AdStateStore or AdConfigRepo fails here rather than at container
            // setup.
            2 ->
                AdErrorHelper(
                    sessionStore = container.services.sessionStore.value as AdStateStore,
                    configRepo = container.services.configRepo.value as AdConfigRepo,
                    viewabilityConfig = container.services.viewabilityConfig,
                    adScope = container.adScope,
                )

            3 ->
                EventRouter(eventTracker = container.trackers.eventTracker)

            // This component needs the most dependencies, including both container.scope and
            // container.adScope, so every one of these holders must be ready before index 4 is
            // requested.
            4 ->
                AdPlayerController(
                    adStore = container.services.adStore,
                    sessionStore = container.services.sessionStore.value as AdStateStore,
                    redirector = container.redirector.value,
                    externalLinkChecker = container.services.externalLinkChecker.value as ExternalLinkChecker,
                    adScope = container.adScope,
                    networkService = container.services.networkService,
                    requestBodyBuilder = container.services.requestBodyBuilder,
                    scope = container.scope,
                    omManager = container.omComponents.omManager,
                    omAdState = container.omAdState.value,
                    omImpressionTracker = container.omImpressionTracker.value,
                    dismissEventDispatcher = container.dispatch.dispatcher,
                    eventTracker = container.trackers.eventTracker,
                    endpointRepository = container.services.endpointRepository,
                    adUnitFactory = container.services.adUnitFactory,
                )

            5 ->
                RepositoryBinding(
                    adRepository = container.dependencies.adRepository,
                    source = container.repositorySource.value,
                )

            // No constructor runs here: the container's existing tracker value is returned after a
            // cast to OmImpressionTracker.
            6 ->
                container.omComponents.impressionTracker.value as OmImpressionTracker

            7 -> {
                OmFactory(base64Wrapper = container.dependencies.base64Wrapper.value)
            }

            8 ->
                AdPresenter(
                    adScope = container.adScope,
                    sessionStore = container.services.sessionStore.value as AdStateStore,
                    adMarkupCodec = container.adMarkupCodec.value,
                    eventTracker = container.trackers.eventTracker,
                )

            // The container's pendingRef is passed in as previousPlaybackRef; the cache store,
            // connection source and impression session are all resolved from their holders at this
            // point.
            9 ->
                RequestBodyBuilder(
                    context = container.dependencies.context,
                    identity = container.services.identity,
                    connectionTypeDetector = container.services.connectionTypeDetector,
                    previousPlaybackRef = container.services.pendingRef,
                    preferences = container.dependencies.preferences,
                    configRepo = container.services.configRepo.value as AdConfigRepo,
                    impressionSession = container.services.impressionSession.value as ImpressionSession,
                    adUnitFactory = container.services.adUnitFactory,
                    connectionSource = container.services.connectionSource.value,
                    scope = container.scope,
                    cacheStore = container.services.cacheStore.value,
                )

            // Wraps the container's event tracker, so calls on the result reach that same shared
            // tracker.
            10 -> EventTrackerDelegate(eventTracker = container.trackers.eventTracker)

            // Any index outside 0 to 11, such as 12 or -1, falls through to the else branch and
            // produces an AdViewFactory.
            11 ->
                Redirector(redirectConfig = container.redirectConfig.value)

            else ->
                AdViewFactory(
                    context = container.dependencies.context,
                    adRepository = container.dependencies.adRepository,
                    adStore = container.services.adStore,
                    eventRouter = container.eventRouter.value,
                    viewabilityConfig = container.services.viewabilityConfig,
                    scope = container.scope,
                    networkService = container.services.networkService,
                    omImpressionTracker = container.omImpressionTracker.value,
                    eventTracker = container.trackers.eventTracker,
                )
        }
}
