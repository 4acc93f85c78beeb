package app.ads

import app.providers.ComponentProviderLambda

/**
 * Builds every provider in declaration order during construction; getHttpClientProvider receives
 * this while the properties declared after it are still unassigned.
 */
class AppComponents(
    androidComponent: AppDependencies,
    executorComponent: ExecutorComponent,
    applicationComponent: ApplicationComponent,
    openMeasurementComponent: OpenMeasurementComponent,
    trackerComponent: TrackerComponent
) {

    val getHttpClientProvider = Yj.m.a(ComponentProviderLambda(
        androidComponent,
        executorComponent,
        this,
        applicationComponent,
        1
    ))

    init {
        // This provider is created but never stored
        Yj.m.a(ComponentLambda(
            this,
            applicationComponent,
            trackerComponent,
            6
        ))
    }

    val omTrackerProvider = Yj.m.a(ComponentProviderLambda(
        androidComponent,
        applicationComponent,
        this,
        openMeasurementComponent,
        2
    ))

    /**
     * The impression and click tracker providers take the same components and differ only in the
     * final argument, 1 here and 0 below.
     */
    val impressionTrackerUtilsProvider = Yj.m.a(TrackerUtilsLambda(
        applicationComponent,
        trackerComponent,
        1
    ))

    val clickTrackerUtilsProvider = Yj.m.a(TrackerUtilsLambda(
        applicationComponent,
        trackerComponent,
        0
    ))

    val valueFactoryProvider = Yj.m.a(AndroidComponentLambda(
        androidComponent,
        11
    ))

    val viewabilityTrackerProvider = Yj.m.a(ComponentLambda(
        androidComponent,
        applicationComponent,
        openMeasurementComponent,
        7
    ))
}
