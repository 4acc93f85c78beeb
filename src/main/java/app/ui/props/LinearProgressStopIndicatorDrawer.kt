package app.ui.props

import app.ui.graphics.StrokeCapMapping
import com.bumptech.glide.e_2
import expo.modules.ui.DrawStopIndicatorConfig
import app.ui.support.LinearStopIndicator
import androidx.compose.ui.graphics.drawscope.DrawScope

class LinearProgressStopIndicatorDrawer(
	@JvmField val config: DrawStopIndicatorConfig,
	@JvmField val fallbackColor: Long,
	@JvmField val fallbackStrokeCap: Int
) : (DrawScope) -> Unit
{
	// If stopSize is null, or either conversion yields null, LinearStopIndicator.e or the matching constructor
	// fallback is used instead.
	override fun invoke(scope: DrawScope)
	{
		LinearStopIndicator.a(
			scope,
			config.stopSize ?: LinearStopIndicator.e,
			e_2.x(config.color)?.value?.toLong() ?: fallbackColor,
			StrokeCapMapping.toStrokeCap(config.strokeCap)?.let(StrokeCapMapping::code) ?: fallbackStrokeCap)
	}
}
