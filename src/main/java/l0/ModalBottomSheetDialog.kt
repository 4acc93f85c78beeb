package l0

import android.app.Dialog
import android.content.Context
import androidx.compose.ui.platform.ComposeView

/** Material3's bottom sheet dialog window (shrunk name): [h] is its content, disposed after it is dismissed. */
class ModalBottomSheetDialog(context: Context, @JvmField val h: ComposeView) : Dialog(context)
