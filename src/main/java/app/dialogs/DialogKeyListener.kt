package app.dialogs

import android.app.Activity
import android.content.DialogInterface
import android.view.KeyEvent

/** Kind 1: hands a dialog's key events to the activity behind it. */
class DialogKeyListener(private val activity: Activity, private val kind: Int) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean = activity.dispatchKeyEvent(event)
}
