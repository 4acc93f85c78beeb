package n0

import android.app.Dialog
import android.content.Context
import androidx.compose.ui.platform.ComposeView

/** A sheet dialog window (shrunk name): [g] is its content, disposed after it is dismissed. */
class SheetDialog(context: Context, @JvmField val g: ComposeView) : Dialog(context)
