/*
 * Renders Expo UI controls through the UIManagerModule under "ExpoUI". It then drives them by taps
 * sent to the window, keyboard commits and semantics actions, and checks what reaches JS. Controls
 * are found through the host's Compose semantics tree. Results are read from three places: React
 * events in context.emittedEvents, ObservableState values passed in as props, and a worklet
 * callback. Time moves only when frames() steps the main looper in 16 ms frames. Each tap
 * therefore advances time so that recomposition and events can settle before the next assertion.
 */
package expo.modules.ui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.aitomochatapp.Launch
import com.aitomochatapp.MainActivity
import com.aitomochatapp.MainApplication
import com.facebook.react.bridge.ReactContext
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.uimanager.UIManagerModule
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.ConversionException
import expo.modules.kotlin.jni.worklets.Worklet
import expo.modules.ui.state.ObservableState
import expo.modules.ui.state.WorkletCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** JS renders Expo UI's controls; taps and typing reach JS as the controls' events and shared states. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExpoUiControlsTest {
  private lateinit var activity: MainActivity
  private lateinit var context: ReactContext
  private lateinit var ui: UIManagerModule

  private fun start() {
    activity = Launch.start().get()
    context = ((activity.application as MainApplication).reactHostLazy.value as ReactHostImpl).currentReactContext!!
    ui = context.getNativeModule(UIManagerModule::class.java)!!
  }

  private fun view(tag: Int, name: String, props: Map<String, Any?> = emptyMap(), vararg children: Int): View {
    val view = ui.createView(activity, tag, "ExpoUI", name, props)
    ui.setChildren(tag, children.toList())
    return view
  }

  private fun frames(ms: Long = 1500) {
    val looper = Shadows.shadowOf(Looper.getMainLooper())
    repeat((ms / 16).toInt()) { looper.idleFor(Duration.ofMillis(16)) }
  }

  /** The host's Compose semantics nodes, merged as accessibility sees them. */
  private fun nodes(host: HostView): List<SemanticsNode> {
    // The Compose root is taken to be the hosting view's first child.
    val root = (host.hostingView!!.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
    // Level by level, breadth first: the sequence ends at the first empty level, and flatten puts
    // parents before their descendants.
    return generateSequence(listOf(root)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten().toList()
  }

  /**
   * Matches on both role and exact text, so a label shared by other node kinds is not picked up.
   */
  private fun node(host: HostView, role: Role, text: String) = nodes(host).first { node ->
    node.config.getOrNull(SemanticsProperties.Role) == role && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
  }

  /**
   * Editable nodes come back in tree order, which here follows the column's child order.
   */
  private fun textFields(host: HostView) = nodes(host).filter { it.config.getOrNull(SemanticsProperties.EditableText) != null }

  /** A finger down and up on the node's center, as Android delivers a tap to the window. */
  private fun tap(node: SemanticsNode) {
    // The centre of the node in window coordinates, which is what the decor view expects for
    // dispatch.
    val center = node.boundsInWindow.center
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
      // Down and up share the same times (up at time + 50). Each is followed by 50 ms of frames.
      activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, action, center.x, center.y, 0))
      frames(50)
    }
    // The extra 300 ms lets events from the tap reach emittedEvents before assertions run.
    frames(300)
  }

  /**
   * Payloads of every emitted event with this name, oldest first.
   */
  private fun events(name: String) = context.emittedEvents.filter { it.first == name }.map { it.second as Map<*, *> }

  @Test
  fun aColumnOfControlsDrawsAndSendsTheirEvents() {
    start()
    // These states are passed in as props and read back after interaction, to show that the
    // controls write to them.
    val text = ObservableState("")
    val isOn = ObservableState(false)
    view(4, "TextView", mapOf("text" to "Press"))
    view(3, "ButtonView", emptyMap(), 4)
    view(5, "SwitchView", mapOf("value" to true))
    view(8, "TextView", mapOf("text" to "Chip"))
    view(7, "SlotView", mapOf("slotName" to "label"), 8)
    view(6, "AssistChipView", emptyMap(), 7)
    view(9, "TextFieldView", mapOf("value" to ObservableState("hi")))
    // maxLength 3 caps what typing can store in this field.
    view(11, "TextFieldView", mapOf("value" to text, "maxLength" to 3.0))
    view(10, "SyncSwitchView", mapOf("isOn" to isOn))
    view(12, "VerticalSliderView", mapOf("value" to 0.5, "upperLimit" to 0.8))
    val synced = mutableListOf<Any?>()
    // The worklet records every argument it is called with into synced.
    val sync = WorkletCallback().apply { c = object : Worklet() { override fun execute(vararg arguments: Any?) { synced.addAll(arguments) } } }
    view(13, "SyncSwitchView", mapOf("onCheckedChangeSync" to sync))
    // The switch order in the tree follows this list: tag 5 (value true), tag 10 (bound to isOn),
    // tag 13 (sync worklet).
    view(2, "ColumnView", emptyMap(), 3, 5, 6, 9, 11, 10, 13, 12)
    val host = view(1, "HostView", emptyMap(), 2) as HostView
    ui.setRoot(activity, 1)
    frames()
    Launch.screenshot(activity.window.decorView, "expo-ui-controls.png")
    // Tag 9 starts with "hi" and tag 11 with the empty state.
    assertEquals(listOf("hi", ""), textFields(host).map { it.config[SemanticsProperties.EditableText].text })

    tap(node(host, Role.Button, "Press"))
    // One press is expected, and its payload targets the button's tag 3.
    assertEquals(listOf(3), events("onButtonPressed").map { it["target"] })
    val switches = nodes(host).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }
    // Switch 5 starts on, so a tap reports false.
    tap(switches[0])
    assertEquals(false, events("onCheckedChange").single()["value"])

    // Typing: the field takes focus from the tap, then the keyboard commits "hello"; maxLength keeps "hel".
    tap(textFields(host)[1])
    // The focused field's input connection is taken from the Compose root view.
    val input = host.hostingView!!.getChildAt(0).onCreateInputConnection(EditorInfo())!!
    "hello".forEach { input.commitText(it.toString(), 1); frames(50) }
    frames(300)
    // Of the five committed characters, only the first three are kept.
    assertEquals("hel", text.c.value)
    val last = events("onValueChange").last()
    assertEquals("hel", last["value"])
    // The caret ends collapsed after the third character.
    assertEquals(mapOf("start" to 3, "end" to 3), last["selection"])

    // The switch bound to isOn writes the toggle into that state.
    tap(switches[1])
    assertEquals(true, isOn.c.value)
    // Without isOn the switch keeps its own state; a toggle calls JS's sync worklet once.
    tap(switches[2])
    // A toggle from off passes true, once.
    assertEquals(listOf<Any?>(true), synced)

    // Moving the vertical slider to the top stops at its upperLimit.
    val slider = nodes(host).first { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }
    // SetProgress(1f) asks for the top of the range. The test expects 0.8, the upperLimit, within
    // 1e-6.
    slider.config[SemanticsActions.SetProgress].action!!(1f)
    frames(100)
    assertEquals(0.8, (events("onValueChanged").last()["value"] as Number).toDouble(), 1e-6)
  }

  @Test
  fun anIconWhoseFileIsMissingDrawsNothing() {
    start()
    // No such file is created, so the icon has nothing to load.
    view(2, "IconView", mapOf("source" to mapOf("uri" to "file:///missing.png")))
    val host = view(1, "HostView", emptyMap(), 2) as HostView
    ui.setRoot(activity, 1)
    frames()
    // The test only requires the host to stay shown, which means rendering went on without
    // throwing.
    assertEquals(true, host.isShown)
  }

  @Test
  fun aTextFieldVariantJsDoesNotKnowIsRefused() {
    start()
    // "dotted" is not a variant name, so creation fails with ENUM.
    val error = assertThrows(CodedException::class.java) { view(2, "TextFieldView", mapOf("variant" to "dotted")) }
    assertEquals(ConversionException.ENUM, error.code)
  }
}
