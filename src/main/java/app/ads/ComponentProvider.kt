/*
 * Builds one of three services on each invoke, chosen by kind: 0 gives an EventService, 1 a
 * TrackingService, and any other value a NetworkService. Each service is put together from the
 * context of the ServiceComponent plus shared pieces of the AdsComponent, several of them read
 * from holders through value.
 */
package app.ads

import java.util.concurrent.ExecutorService
import kotlin.jvm.functions.Function0

class ComponentProvider(
	private val component: ServiceComponent,
	private val dependencies: AdsComponent,
	private val kind: Int
) : Function0<Any>
{
	/**
	 * Takes its arguments in the reverse order of the primary constructor and fixes kind at 1, so
	 * a provider built this way always yields a TrackingService.
	 */
	constructor(dependencies: AdsComponent, component: ServiceComponent) : this(component, dependencies, 1)

	/**
	 * Each call constructs a new service, because nothing is cached here; the NetworkService
	 * branch casts the component's executor value to ExecutorService and throws ClassCastException
	 * for any other type.
	 */
	override fun invoke(): Any
	{
        return when (kind)
		{
            0 -> EventService(
                component.context(),
                dependencies.socket(),
                dependencies.session(),
                dependencies.logger(),
                dependencies.deviceIdProvider(),
                dependencies.deviceInfo.value,
                dependencies.config
            )

            1 -> TrackingService(
                dependencies.session(),
                dependencies.viewabilityWrapper.value,
                dependencies.logger(),
                dependencies.socket(),
                dependencies.viewabilityTracker.value,
                component.context()
            )

            else -> NetworkService(
                component.context(),
                dependencies.networkCallFactory.value,
                dependencies.logger(),
                dependencies.deviceInfo.value,
                dependencies.androidComponent.preferenceUtil(),
                component.executor.value as ExecutorService,
                dependencies.config
            )
        }
    }
}
