package app.ui.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import content.compose

/**
 * Material3's loading indicators. Material3 1.4 has no LoadingIndicator, so each is its circular progress
 * indicator in the indicator colour (the contained ones on a circle of the container colour); the
 * polygons argument (the morphing shapes) has nothing to draw with.
 */
object LoadingIndicators {
    @JvmStatic
    fun progressIndicator(progress: Function0<*>, modifier: Modifier, color: ULong, polygons: Any?, composer: Composer, changed: Int) =
        composer.compose { CircularProgressIndicator(progress = { progress() as Float }, modifier = modifier, color = Color(color)) }

    @JvmStatic
    fun indicator(modifier: Modifier, color: ULong, polygons: Any?, composer: Composer, changed: Int) =
        composer.compose { CircularProgressIndicator(modifier = modifier, color = Color(color)) }

    @JvmStatic
    fun containedProgressIndicator(progress: Function0<*>, modifier: Modifier, containerColor: ULong, color: ULong, containerShape: Any?, polygons: Any?, composer: Composer, changed: Int) =
        composer.compose {
            Box(modifier.background(Color(containerColor), CircleShape).padding(8.dp)) {
                CircularProgressIndicator(progress = { progress() as Float }, color = Color(color))
            }
        }

    @JvmStatic
    fun containedIndicator(modifier: Modifier, containerColor: ULong, color: ULong, containerShape: Any?, polygons: Any?, composer: Composer, changed: Int) =
        composer.compose {
            Box(modifier.background(Color(containerColor), CircleShape).padding(8.dp)) {
                CircularProgressIndicator(color = Color(color))
            }
        }
}
