package views

import android.content.Context
import android.view.View
import com.facebook.react.uimanager.StateWrapper

/** A view that carries React Native's Fabric state. */
abstract class StatefulView(context: Context) : View(context) {
    @JvmField
    var stateWrapper: StateWrapper? = null
}
