package adview

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.dispatch2.ClickDispatcher

/** A request to open [url]; [inApp] tells whether it opens inside the app. */
class LinkRequest(val url: String, val inApp: Boolean)

/** Who opens an ad's links. */
fun interface LinkListener {
    fun onLinkRequested(request: LinkRequest)
}

class LinkNavigator {
    var listener: LinkListener? = null
}

/** The link an ad's view shows. */
class LinkContent(val url: String)

/** An ad's view of a link: a click asks the navigator's listener to open it. */
class LinkView(context: Context, val content: LinkContent, val navigator: LinkNavigator) : TextView(context) {
    init {
        text = content.url
        setOnClickListener(ClickDispatcher(this, 5))
    }
}

/** An ad's on/off icon (as sound on and off): a click flips it and tells [onToggle]. */
class ToggleImageView(
    context: Context,
    val toggledDescription: String,
    val untoggledDescription: String,
) : ImageView(context) {
    var isToggled: Boolean = false
    val iconView: ImageView get() = this
    var onToggle: ((Boolean) -> Unit)? = null

    init {
        setOnClickListener(ClickDispatcher(this, 6))
    }
}
