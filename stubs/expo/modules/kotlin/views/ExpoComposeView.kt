// Stand-in for Expo modules core's Compose views (expo.modules.kotlin.views.ExpoComposeView,
// ComposeFunctionHolder, ExpoComposeAndroidView; not on Maven): an Android view whose content is
// Compose. A view that hosts (withHostingView) holds a ComposeView that composes its Content; the
// others are composed by their parent through Children(). Child views stay Android children (so
// their count and order are the view tree's) but are not laid out or drawn as Android views.
package expo.modules.kotlin.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.compose.ComposableScope
import app.ui.props.UIComposableScope
import bridge.modules.TimelineSink
import expo.modules.kotlin.records.RecordConverter

abstract class ExpoComposeView<T : Any> @JvmOverloads constructor(
  context: Context,
  val appContext: TimelineSink?,
  withHostingView: Boolean = false,
) : FrameLayout(context) {

  /** The props record the host fills from JS (through the record's descriptor). */
  abstract val props: T

  /** Sends a view event to JS: its name and payload (a record or map), for this view's tag. */
  var eventSink: ((view: View, name: String, payload: Map<String, Any?>) -> Unit)? = null

  private val childrenVersion = mutableIntStateOf(0)
  private val restartCount = mutableIntStateOf(0)
  private val propsVersion = mutableIntStateOf(0)

  /** The ComposeView of a hosting view, else null. */
  val hostingView: ComposeView? = if (withHostingView) ComposeView(context) else null

  init {
    hostingView?.let { compose ->
      super.addView(compose, -1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
      compose.setContent { ContentWithProps(UIComposableScope()) }
    }
  }

  @Composable
  abstract fun Content(scope: ComposableScope)

  /** The Compose children: every child view that is an ExpoComposeView, in order. */
  @Composable
  fun Children(scope: ComposableScope) {
    childrenVersion.intValue
    for (index in 0 until childCount) {
      val child = getChildAt(index) as? ExpoComposeView<*> ?: continue
      key(child) { child.ContentWithProps(scope) }
    }
  }

  /** The content, composed again when the props change and anew when restarted. */
  @Composable
  private fun ContentWithProps(scope: ComposableScope) {
    propsVersion.intValue
    key(restartCount.intValue) { Content(scope) }
  }

  /** Composes this view's content anew (its remembered state is dropped). */
  fun restartContent() {
    restartCount.intValue++
  }

  /** The host filled the props in place: the next frame recomposes with them. */
  fun propsChanged() {
    propsVersion.intValue++
  }

  fun dispatchEvent(name: String, payload: Any?) {
    val map = when (payload) {
      null, Unit -> emptyMap()
      is Map<*, *> -> payload.entries.associate { (k, v) -> k.toString() to RecordConverter.toJS(v) }
      else -> RecordConverter.toMap(payload)
    }
    eventSink?.invoke(this, name, map)
  }

  override fun onViewAdded(child: View) {
    super.onViewAdded(child)
    if (child !== hostingView && child is ExpoComposeView<*>) {
      child.visibility = View.GONE
    }
    childrenVersion.intValue++
  }

  override fun onViewRemoved(child: View) {
    super.onViewRemoved(child)
    childrenVersion.intValue++
  }
}

/** A view given by a composable function of its props record (Expo's functional views). */
open class ComposeFunctionHolder<P : Any>(
  context: Context,
  appContext: TimelineSink?,
  val name: String,
  override val props: P,
  private val content: @Composable ComposeFunctionHolder<P>.(ComposableScope, P) -> Unit,
) : ExpoComposeView<P>(context, appContext) {
  @Composable
  override fun Content(scope: ComposableScope) = content(scope, props)
}

/**
 * An Expo view that shows plain Android (React Native) children inside Compose: the children live in
 * a holder that an AndroidView shows.
 */
abstract class ExpoComposeAndroidView<T : Any>(context: Context, appContext: TimelineSink?) :
  ExpoComposeView<T>(context, appContext) {
  val holder = FrameLayout(context)

  override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
    if (child is ExpoComposeView<*>) super.addView(child, index, params) else holder.addView(child, params)
  }

  override fun removeView(view: View) {
    if (view.parent === holder) holder.removeView(view) else super.removeView(view)
  }

  @Composable
  fun AndroidChildren(modifier: androidx.compose.ui.Modifier) {
    AndroidView(factory = { holder.also { (it.parent as? ViewGroup)?.removeView(it) } }, modifier = modifier)
  }
}
