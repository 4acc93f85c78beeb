/*
 * Combines an ImpressionDependency with the container ViewGroup into a new ImpressionView, passing
 * through the ad unit, location, request, callback, URL resolver and event tracker unchanged.
 */
package app.ads

import android.view.ViewGroup
import kotlin.jvm.functions.Function2

internal object ImpressionDependencyMapper : Function2<ImpressionDependency, ViewGroup, ImpressionView>
{
	override fun invoke(impressionDependency: ImpressionDependency, viewGroup: ViewGroup): ImpressionView
	{
        return ImpressionView(
            impressionDependency.adUnit,
            impressionDependency.location,
            impressionDependency.appRequest,
            viewGroup,
            impressionDependency.impressionCallback,
            impressionDependency.urlResolver,
            impressionDependency.eventTracker
        )
    }
}
