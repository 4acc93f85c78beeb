package J1

import android.app.Dialog
import android.content.Context
import androidx.compose.ui.platform.ComposeView

/** A dialog window showing composed content (shrunk name): [g] is the content, disposed after the dialog is dismissed. */
open class B_2(context: Context, @JvmField val g: ComposeView) : Dialog(context)
