package theme

import android.content.Context
import android.util.TypedValue

object ThemeUtils {
    /** The dimension, in whole pixels, that the context's theme gives to the attribute [attr]. */
    fun resolveDimension(attr: Int, context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
    }
}
