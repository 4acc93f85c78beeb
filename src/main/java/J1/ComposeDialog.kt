package J1

import android.app.Dialog
import android.content.Context
import androidx.compose.ui.platform.ComposeView

/** A dialog window showing composed content: [g] is the content, disposed after the dialog is dismissed. */
open class ComposeDialog(context: Context, @JvmField val g: ComposeView) : Dialog(context)
