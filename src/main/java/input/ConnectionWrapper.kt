package input

import android.view.inputmethod.InputConnection

/** A text input connection handed out to the IME; [release] closes it. */
class ConnectionWrapper(@JvmField var connection: InputConnection?) {
    fun release(inputConnection: InputConnection) = inputConnection.closeConnection()
}
