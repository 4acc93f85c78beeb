/*
 * Hands the Android and tracker dependencies to a ComponentInitializer and keeps the result as a
 * LazyValue.
 */
package app.ads

import app.common.Lazies
import app.common.LazyValue
import app.di.ComponentInitializer

class ComponentHolder(
	androidComponent: AppDependencies,
	trackerComponent: TrackerComponent
)
{
	val component : LazyValue = Lazies.create(ComponentInitializer(8, androidComponent, trackerComponent))
}
