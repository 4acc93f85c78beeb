/*
 * Combines several unrelated interface implementations in one class. The constructor's kind value
 * chooses which behaviour the kind-dependent methods run. For text selection, method a picks
 * between building a new selection pair, snapping to a fixed boundary, and updating the stored
 * pair. Method g picks one of two registrar factory calls. The Provider get method returns a newly
 * created React view manager, chosen by kind. The apply, getDefaultEventTypes and onStateChanged
 * methods take no account of kind.
 */
package react.view

import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.NativeMap
import com.facebook.react.devsupport.inspector.TracingState
import com.facebook.react.devsupport.inspector.TracingStateListener
import com.facebook.react.runtime.ReactHostInspectorTarget
import com.facebook.react.runtime.ReactInstance
import com.facebook.react.uimanager.UIConstantsProviderBinding
import com.facebook.react.uimanager.UIManagerModuleConstants
import com.facebook.react.views.drawer.ReactDrawerLayoutManager
import com.facebook.react.views.image.ReactImageManager
import com.facebook.react.views.modal.ReactModalHostManager
import com.facebook.react.views.progressbar.ReactProgressBarViewManager
import com.facebook.react.views.safeareaview.ReactSafeAreaViewManager
import com.facebook.react.views.scroll.ReactHorizontalScrollContainerViewManager
import com.facebook.react.views.scroll.ReactHorizontalScrollViewManager
import com.facebook.react.views.scroll.ReactNestedScrollViewManager
import com.facebook.react.views.scroll.ReactScrollViewManager
import com.facebook.react.views.swiperefresh.SwipeRefreshLayoutManager
import com.facebook.react.views.switchview.ReactSwitchManager
import com.facebook.react.views.text.PreparedLayoutTextViewManager
import com.facebook.react.views.text.ReactTextViewManager
import com.facebook.react.views.text.SelectableTextViewManager
import com.facebook.react.views.textinput.ReactTextInputManager
import com.facebook.react.views.unimplementedview.ReactUnimplementedViewManager
import com.facebook.react.views.view.ReactViewManager
import com.facebook.react.views.virtual.view.ReactVirtualViewManager
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager
import com.swmansion.gesturehandler.react.RNGestureHandlerRootViewManager
import javax.inject.Provider
import kotlin.text.Charsets
import layouts.SelectableInfo
import selection.CrossState

// kind selects which of the combined implementations each method runs.
class ModuleDispatcher(private val kind: Int) :
  TracingStateListener,
  UIConstantsProviderBinding.DefaultEventTypesProvider,
  jc.SelectionAdjustment,
  Provider<Any>,
  ua.TransportTransformer,
  Pc.ComponentFactory {

  // The first argument is not used.
  constructor(source: Any?, kind: Int) : this(kind)

  /**
   * Kinds 2 and 3 build a new pair from p.b and p.c. Kinds 4 and 5 pass a fixed j0.SnapBoundary value. Any
   * other kind updates the pair already stored in layout.c.
   */
  override fun a(layout: e6.o_2): j0.TextSelection {
    return when (kind) {
      2 -> {
        // layout.d must hold a SelectableInfo; any other value makes the cast throw
        // ClassCastException. The pair is marked crossed only when layout.r() is CROSSED.
        val p = layout.d as SelectableInfo
        j0.TextSelection(
          p.c(p.b),
          p.c(p.c),
          layout.r() == CrossState.CROSSED
        )
      }

      3 -> {
        val p = layout.d as SelectableInfo
        val inner = j0.TextSelection(
          p.c(p.b),
          p.c(p.c),
          layout.r() == CrossState.CROSSED
        )
        // Kind 3 differs from kind 2 only in passing the new pair through a.SelectionAdjustments.a0 with the
        // layout.
        a.SelectionAdjustments.a0(inner, layout)
      }

      4 -> a.SelectionAdjustments.L(layout, j0.SnapBoundary.c)
      5 -> a.SelectionAdjustments.L(layout, j0.SnapBoundary.b)
      else -> {
        // With no stored pair, this branch falls back to the same call as kind 4, with
        // j0.SnapBoundary.c.
        var pair = layout.c as j0.TextSelection?
        if (pair == null) {
          a.SelectionAdjustments.L(layout, j0.SnapBoundary.c)
        } else {
          var previous = pair.b
          var start = pair.a
          val p = layout.d as SelectableInfo

          val changed: j0.SelectionAnchor
          val end: j0.SelectionAnchor
          // layout.b decides which end is recomputed. When it is true, the first anchor is
          // recomputed from pair.a and the second is kept from pair.b, and previous is switched to
          // the old pair.a. When it is false, only the second anchor is recomputed from pair.b. In
          // both cases previous holds the old value of whichever anchor changed.
          if (layout.b) {
            changed = a.SelectionAdjustments.M(layout, p, start)
            end = previous
            previous = start
            start = changed
          } else {
            end = a.SelectionAdjustments.M(layout, p, previous)
            changed = end
          }

          // If the recomputed value equals the one it replaces, the stored pair is returned
          // unchanged and a.SelectionAdjustments.a0 is not called.
          if (changed != previous) {
            // The pair also counts as crossed when layout.r() is COLLAPSED and start.b is greater
            // than end.b. For example, 7 and 3 give true, while 3 and 7 give false.
            val crossed =
              layout.r() == CrossState.CROSSED ||
                (layout.r() == CrossState.COLLAPSED && start.b > end.b)
            val result = j0.TextSelection(start, end, crossed)
            pair = a.SelectionAdjustments.a0(result, layout)
          }
          pair
        }
      }
    }
  }

  /**
   * This method ignores kind. An event that is not a ke.SessionEvent fails the cast with
   * ClassCastException.
   */
  override fun apply(event: Any?): Any? {
    event as ke.SessionEvent
    val s = ke.SessionEventEncoder.b.C(event)
    // The logged type is a fixed text, whatever the content of the event.
    Log.d("FirebaseSessions", "Session Event Type: SESSION_START")
    // The encoded string is returned as its UTF-8 bytes.
    return s.toByteArray(Charsets.UTF_8)
  }

  override fun g(container: Pc.ComponentContainer): Any? {
    return when (kind) {
      // Kind 28 selects FirebaseSessionsRegistrar.b; every other kind, including ones used
      // elsewhere in this class, selects FirebaseSessionsRegistrar.a.
      28 -> FirebaseSessionsRegistrar.b(container)
      else -> FirebaseSessionsRegistrar.a(container)
    }
  }

  override fun get(): Any {
    return when (kind) {
      // Each call constructs a new manager, so callers never receive a shared instance from this
      // method.
      9 -> RNGestureHandlerRootViewManager()
      10 -> RNGestureHandlerButtonViewManager()
      11 -> ReactProgressBarViewManager()
      12 -> ReactSafeAreaViewManager()
      // The flags object is cast to C8.ReactNativeFeatureFlagsAccessor. If it is some other type,
      // the cast throws instead of falling back to ReactScrollViewManager.
      13 -> if ((C8.ReactNativeFeatureFlags.b as C8.ReactNativeFeatureFlagsAccessor).useNestedScrollViewAndroid()) {
        ReactNestedScrollViewManager()
      } else {
        ReactScrollViewManager()
      }
      14 -> ReactSwitchManager()
      15 -> SwipeRefreshLayoutManager()
      16 -> ReactImageManager()
      17 -> ReactModalHostManager()
      18 -> ReactDrawerLayoutManager()
      19 -> ReactTextInputManager()
      // As with kind 13, C8.ReactNativeFeatureFlags.f() is checked on each call to pick the text manager.
      20 -> if (C8.ReactNativeFeatureFlags.f()) PreparedLayoutTextViewManager() else ReactTextViewManager()
      21 -> SelectableTextViewManager()
      22 -> ReactViewManager()
      23 -> ReactVirtualViewManager()
      24 -> ReactUnimplementedViewManager()
      25 -> ReactHorizontalScrollViewManager()
      else -> ReactHorizontalScrollContainerViewManager()
    }
  }

  override fun getDefaultEventTypes(): NativeMap? {
    val h = ReactInstance.h
    // Builds a native map with exactly two keys, taken from the two UIManagerModuleConstants
    // values.
    return Arguments.makeNativeMap(
      mapOf(
        "bubblingEventTypes" to UIManagerModuleConstants.a,
        "directEventTypes" to UIManagerModuleConstants.b
      )
    )
  }

  override fun onStateChanged(state: TracingState, enabled: Boolean) {
    // Forwards the state and flag unchanged, with null as the first argument.
    ReactHostInspectorTarget.a(null, state, enabled)
  }
}
