package app.material

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.logs.Orientation
import content.compose

/** A bottom sheet as its content column reads it: the drag handle's colour (packed). */
class SheetState(@JvmField val handleColor: Long)

/** A scrollbar's orientation. */
class ScrollbarState(@JvmField val orientation: Orientation)

/** The line a scrollbar's layout reports. */
object Gravity {
    @JvmField val line = androidx.compose.ui.layout.VerticalAlignmentLine(::minOf)
}

/** A sheet's minimum height in dp (the first commit does not give its value: none). */
object SheetDimens {
    @JvmField val minHeight: Float = 0f
}

/** The gap above a row's content in dp (the first commit does not give its value: none). */
object InsetsDefaults {
    @JvmField val gap: Float = 0f
}

/** A semantics block (merged lambda; [kind] 9 sets nothing). */
class ReferenceFactory(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = Unit
}

/** The sheet's drag handle in [color] (packed; [defaults] bits 0 and 1 leave modifier and width at Material's). */
object ButtonLabel {
    @JvmStatic
    fun draw(modifier: Modifier?, width: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { BottomSheetDefaults.DragHandle(modifier ?: Modifier, color = Color(color.toULong())) }
}
