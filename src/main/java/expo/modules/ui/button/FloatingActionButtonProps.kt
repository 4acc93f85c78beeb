package expo.modules.ui.button

import android.graphics.Color

/**
 * Record filled from JS through FloatingActionButtonPropsAccessor (fields in its index order).
 */
data class FloatingActionButtonProps(
    var variant: FloatingActionButtonVariant = FloatingActionButtonVariant.MEDIUM,
    var expanded: Boolean = true,
    var containerColor: Color? = null,
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
