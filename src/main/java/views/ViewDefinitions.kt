package views

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import material.ViewFactoryFunction

/** Shown in place of a view that failed to build. */
class ErrorView(context: Context) : View(context)

/** Shown in place of a view group that failed to build. */
class ErrorGroupView(context: Context) : FrameLayout(context)

/** A view's event names. */
class EventsDefinition(@JvmField val names: Array<out String>)

/** A built Expo view definition. */
class ViewManagerDefinition(
    @JvmField val viewFactory: ViewFactoryFunction,
    @JvmField val viewType: Class<*>,
    @JvmField val props: LinkedHashMap<Any?, Any?>,
    @JvmField val name: String,
    @JvmField val onCreate: Function1<Any?, Any?>?,
    @JvmField val events: EventsDefinition?,
    @JvmField val onDestroy: Function1<Any?, Any?>?,
    @JvmField val functions: List<Any?>,
)
