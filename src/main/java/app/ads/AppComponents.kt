/*
 * Holds lazily built providers that combine the Android, executor, application, measurement and
 * tracker components into ad services. Each provider wraps a lambda given some of those
 * components, sometimes this instance too, and an integer selector that picks what the lambda
 * builds. Nothing is built until a provider's value is first read, so the order of first reads
 * sets the order of construction.
 */
package app.ads

import app.providers.ComponentProviderLambda

class AppComponents(
    androidComponent: AppDependencies,
    executorComponent: ExecutorComponent,
    applicationComponent: ApplicationComponent,
    openMeasurementComponent: OpenMeasurementComponent,
    trackerComponent: TrackerComponent
) {

    val getHttpClientProvider = lazy(ComponentProviderLambda(
        androidComponent,
        executorComponent,
        this,
        applicationComponent,
        1
    ))

    init {
        // This provider is created but never stored
        lazy(ComponentLambda(
            this,
            applicationComponent,
            trackerComponent,
            6
        ))
    }

    val omTrackerProvider = lazy(ComponentProviderLambda(
        androidComponent,
        applicationComponent,
        this,
        openMeasurementComponent,
        2
    ))

    /**
     * Impression and click tracker utilities use the same lambda class and inputs and differ only
     * in the selector, 1 versus 0.
     */
    val impressionTrackerUtilsProvider = lazy(TrackerUtilsLambda(
        applicationComponent,
        trackerComponent,
        1
    ))

    val clickTrackerUtilsProvider = lazy(TrackerUtilsLambda(
        applicationComponent,
        trackerComponent,
        0
    ))

    val valueFactoryProvider = lazy(AndroidComponentLambda(
        androidComponent,
        11
    ))

    val viewabilityTrackerProvider = lazy(ComponentLambda(
        androidComponent,
        applicationComponent,
        openMeasurementComponent,
        7
    ))
}
