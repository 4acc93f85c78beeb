/*
 * Drives Expo UI container views the way JS would: views are created under "ExpoUI" through the
 * UIManagerModule, children are attached by tag, and the tree is rooted in a HostView.
 * Robolectric's main looper is then stepped in 16 ms frames. Tests then check pixels drawn from
 * the window, React events collected in context.emittedEvents, and conversion errors. Touch is
 * simulated with hand-built MotionEvents. Compose clicks go through semantics actions. Every test
 * must call start() before using the view helpers.
 */
package expo.modules.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.aitomochatapp.Launch
import com.aitomochatapp.MainActivity
import com.aitomochatapp.MainApplication
import com.facebook.react.bridge.ReactContext
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.uimanager.UIManagerModule
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.ConversionException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** JS renders Expo UI's containers (progress, dividers, cards, pager, lists, sheets, dialogs) through the UI manager. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExpoUiContainersTest {
  /**
   * These three lateinit fields are set only by start(). Any helper called before it throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var activity: MainActivity
  private lateinit var context: ReactContext
  private lateinit var ui: UIManagerModule

  /**
   * The React context, and therefore the UI manager, is read from the host after Launch.start()
   * completes.
   */
  private fun start() {
    activity = Launch.start().get()
    context = ((activity.application as MainApplication).reactHostLazy.value as ReactHostImpl).currentReactContext!!
    ui = context.getNativeModule(UIManagerModule::class.java)!!
  }

  /**
   * Children must already exist under their tags before this call, because setChildren attaches
   * them right after the parent is created.
   */
  private fun view(tag: Int, name: String, props: Map<String, Any?> = emptyMap(), vararg children: Int): View {
    val view = ui.createView(activity, tag, "ExpoUI", name, props)
    ui.setChildren(tag, children.toList())
    return view
  }

  /**
   * The HostView always takes tag 1 and becomes the root only after its children are attached.
   */
  private fun host(vararg children: Int): View = view(1, "HostView", emptyMap(), *children).also { ui.setRoot(activity, 1) }

  /** Runs the main thread a frame (16 ms) at a time, past the splash's fade, then draws the window. */
  private fun frame(ms: Long = 1500): Bitmap {
    val looper = Shadows.shadowOf(Looper.getMainLooper())
    // Integer division drops the remainder. For example, 1500 ms gives 93 steps (1488 ms) and 100
    // ms gives 6.
    repeat((ms / 16).toInt()) { looper.idleFor(Duration.ofMillis(16)) }
    val root = activity.window.decorView
    return Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
  }

  /**
   * Converts dp to pixels, truncating toward zero. At density 2, dp(50) is 100 px.
   */
  private fun dp(v: Int) = (v * activity.resources.displayMetrics.density).toInt()

  @Test
  fun progressIndicatorsADividerAndACardDraw() {
    start()
    // The bar is fixed at 200×8 dp, so progress 0.5 fills about its first 100 dp.
    view(3, "LinearProgressIndicatorView", mapOf("progress" to 0.5, "color" to "#ff0000", "trackColor" to "#0000ff",
      "modifiers" to listOf(mapOf("\$type" to "size", "width" to 200.0, "height" to 8.0))))
    view(4, "CircularProgressIndicatorView", mapOf("progress" to 0.75, "color" to "#00ff00"))
    view(5, "HorizontalDividerView", mapOf("thickness" to 4.0, "color" to "#ff00ff",
      "modifiers" to listOf(mapOf("\$type" to "size", "width" to 200.0, "height" to 4.0))))
    // A plain Android TextView registered under tag 8 stands in for React Native content.
    // RNHostView 7 wraps it.
    val text = TextView(activity).apply { text = "In a card"; setBackgroundColor(Color.YELLOW) }
    ui.addView(8, text)
    view(7, "RNHostView", mapOf("matchContents" to true), 8)
    view(6, "ElevatedCardView", mapOf("colors" to mapOf("containerColor" to "#00ffff"),
      "modifiers" to listOf(mapOf("\$type" to "paddingAll", "all" to 8.0), mapOf("\$type" to "size", "width" to 200.0, "height" to 60.0))), 7)
    // The column stacks bar, circle, divider and card top to bottom, in the tag order listed.
    view(2, "ColumnView", emptyMap(), 3, 4, 5, 6)
    val root = host(2)
    val bitmap = frame()
    Launch.screenshot(activity.window.decorView, "expo-ui-containers.png")

    val at = IntArray(2).also(root::getLocationInWindow)
    // Pixel offsets are relative to the host's window location. In the bar, 50 dp lies inside the
    // filled half, so it reads red.
    fun color(x: Int, y: Int) = bitmap.getPixel(at[0] + x, at[1] + y)
    // The bar is filled (red) up to its progress, then the track (blue) follows after a gap.
    assertEquals(Color.RED, color(dp(50), dp(4)))
    // 170 dp is past the filled half, in the blue track. The next check reads y = 8 + 40 + 2 dp:
    // below the 8 dp bar and the 40 dp circle, 2 dp into the 4 dp divider.
    assertEquals(Color.BLUE, color(dp(170), dp(4)))
    // The divider (magenta) lies under the 40 dp circle.
    assertEquals(Color.MAGENTA, color(dp(100), dp(8 + 40 + 2)))
    // The card holds the text: the card's colour beside it, the text's own background inside.
    val textAt = IntArray(2).also(text::getLocationInWindow)
    // 2 px in from the text's bottom-right corner is still the text's own yellow background.
    assertEquals(Color.YELLOW, bitmap.getPixel(textAt[0] + text.width - 2, textAt[1] + text.height - 2))
    // 4 dp to the right of the text falls inside the card's 8 dp padding, so it shows the card's
    // cyan container.
    assertEquals(Color.CYAN, bitmap.getPixel(textAt[0] + text.width + dp(4), textAt[1] + 2))
  }

  /** A finger dragged on [view] from ([fromX], [y]) to ([toX], [toY]) (pixels in it), a frame a step. */
  private fun swipe(view: View, fromX: Float, toX: Float, y: Float, toY: Float = y) {
    // Each event is followed by a 16 ms idle, so Compose sees one frame per step.
    val looper = Shadows.shadowOf(Looper.getMainLooper())
    // Every event shares this down time. Only the event time advances, by 16 ms per step.
    val start = android.os.SystemClock.uptimeMillis()
    fun send(action: Int, x: Float, t: Long, atY: Float = y) {
      // The metaState is 0, and recycle returns the event to the pool after dispatch.
      val event = android.view.MotionEvent.obtain(start, start + t, action, x, atY, 0)
      view.dispatchTouchEvent(event)
      event.recycle()
      looper.idleFor(Duration.ofMillis(16))
    }
    send(android.view.MotionEvent.ACTION_DOWN, fromX, 0)
    // The ten moves interpolate linearly. For example, going from 250 dp to 20 dp, step 5 is at
    // 135 dp.
    for (step in 1..10) send(android.view.MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, step * 16L, y + (toY - y) * step / 10)
    // The up event comes at 176 ms, one frame after the last move, at the end point.
    send(android.view.MotionEvent.ACTION_UP, toX, 11 * 16L, toY)
  }

  @Test
  fun aPagerSwipedToItsSecondPageSendsItsPageEvents() {
    start()
    // Three 300×200 dp boxes, red, green and blue, become pages at tags 3 to 5.
    val colors = listOf("#ff0000", "#00ff00", "#0000ff")
    colors.forEachIndexed { i, color ->
      view(3 + i, "BoxView", mapOf("modifiers" to listOf(mapOf("\$type" to "size", "width" to 300.0, "height" to 200.0), mapOf("\$type" to "background", "color" to color))))
    }
    view(2, "HorizontalPagerView", mapOf("modifiers" to listOf(mapOf("\$type" to "size", "width" to 300.0, "height" to 200.0))), 3, 4, 5)
    val root = host(2)
    frame()
    // Touches go to the hosting Compose view, not to the ExpoComposeView wrapper.
    val compose = (root as expo.modules.kotlin.views.ExpoComposeView<*>).hostingView!!
    // The finger drags from 250 dp to 20 dp across the 300 dp page at mid-height, a leftward swipe
    // toward page 1.
    swipe(compose, dp(250).toFloat(), dp(20).toFloat(), dp(100).toFloat())
    // 1000 ms (62 frames) lets the pager settle before drawing.
    val bitmap = frame(1000)

    // Keeps the payloads of every emitted event with this name, in emission order.
    fun events(name: String) = context.emittedEvents.filter { it.first == name }.map { it.second as Map<*, *> }
    // Each page event must fire exactly once, for position 1, targeting the pager's tag 2.
    assertEquals(listOf(mapOf("target" to 2, "position" to 1)), events("onCurrentPageChange"))
    assertEquals(listOf(mapOf("target" to 2, "position" to 1)), events("onSettledPageChange"))
    // A single drag yields one start followed by one stop.
    assertEquals(listOf("start", "stop"), events("onDragInteraction").map { it["kind"] })
    val at = IntArray(2).also(compose::getLocationInWindow)
    // The centre of the settled pager must show the second page's green.
    assertEquals(Color.GREEN, bitmap.getPixel(at[0] + dp(150), at[1] + dp(100)))
  }

  @Test
  fun aPullToRefreshBoxPulledDownSendsOnRefresh() {
    start()
    (0 until 5).forEach { i -> ui.addView(100 + i, TextView(activity).apply { text = "Row $i" }); view(200 + i, "RNHostView", mapOf("matchContents" to true), 100 + i) }
    // Five RNHostViews (tags 200 to 204), each wrapping a TextView (tags 100 to 104), fill a
    // 200×300 dp list.
    view(3, "LazyColumnView", mapOf("modifiers" to listOf(mapOf("\$type" to "size", "width" to 200.0, "height" to 300.0))), *IntArray(5) { 200 + it })
    // isRefreshing false means only the pull gesture should trigger onRefresh.
    view(2, "PullToRefreshBoxView", mapOf("isRefreshing" to false), 3)
    val compose = (host(2) as expo.modules.kotlin.views.ExpoComposeView<*>).hostingView!!
    frame()
    // A vertical drag at x = 100 dp from 20 dp down to 280 dp, nearly the list's full height.
    swipe(compose, dp(100).toFloat(), dp(100).toFloat(), dp(20).toFloat(), dp(280).toFloat())
    frame(500)
    // Exactly one onRefresh is expected, with only the target in its payload.
    assertEquals(listOf(mapOf("target" to 2)), context.emittedEvents.filter { it.first == "onRefresh" }.map { it.second })
  }

  @Test
  fun aLazyColumnShowsItsFirstRowsAndScrollsToItsLast() {
    start()
    // 50 rows. Only Row 49 is red, which makes the last row easy to spot in the screenshot.
    val rows = (0 until 50).map { i ->
      TextView(activity).apply { text = "Row $i"; setBackgroundColor(if (i == 49) Color.RED else Color.YELLOW) }
        .also { ui.addView(100 + i, it); view(200 + i, "RNHostView", mapOf("matchContents" to true), 100 + i) }
    }
    // The list is kept so scrollToItem can be aimed at this view instance.
    val list = view(2, "LazyColumnView", mapOf("modifiers" to listOf(mapOf("\$type" to "size", "width" to 200.0, "height" to 300.0))), *IntArray(50) { 200 + it })
    host(2)
    frame()
    // A row counts as shown only if it is attached and visible, so rows the lazy list never
    // composed are excluded.
    fun shown() = rows.filter { it.isAttachedToWindow && it.isShown }.map { it.text.toString() }
    assertEquals("Row 0", shown().first())
    // A 300 dp list cannot hold all 50 rows at first, so Row 49 is not yet attached.
    assertEquals(false, "Row 49" in shown())

    val expo = context.getNativeModule(expo.modules.adapters.react.NativeModulesProxy::class.java)!!
    // The index 99 is past the end of 50 rows. The test expects this to leave the last row, Row
    // 49, at the bottom of the view.
    expo.appContext.callViewFunction("ExpoUI", "scrollToItem", list, listOf(99.0))
    frame(500)
    Launch.screenshot(activity.window.decorView, "expo-ui-lazy-column.png")
    // After scrolling, Row 49 must be last among the shown rows and Row 0 must have left.
    assertEquals("Row 49", shown().last())
    assertEquals(false, "Row 0" in shown())
  }

  @Test
  fun aModalBottomSheetDrawsAndABackPressDismissesIt() {
    start()
    val text = TextView(activity).apply { text = "In a sheet"; setBackgroundColor(Color.YELLOW) }
    ui.addView(4, text)
    view(3, "RNHostView", mapOf("matchContents" to true), 4)
    view(2, "ModalBottomSheetView", mapOf("containerColor" to "#00ffff"), 3)
    host(2)
    frame()
    // The sheet opens in its own dialog, so its pixels come from the dialog's decor view rather
    // than from frame()'s activity window.
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.activity.ComponentDialog
    val window = dialog.window!!.decorView
    // frame() above only advances time. The sheet is drawn separately here.
    val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
    Launch.screenshot(window, "expo-ui-sheet.png")
    val textAt = IntArray(2).also(text::getLocationInWindow)
    // 4 dp to the right of the text is the sheet's cyan container colour.
    assertEquals(Color.CYAN, bitmap.getPixel(textAt[0] + text.width + dp(4), textAt[1] + 2))
    // Showing the sheet must not emit a dismiss request by itself.
    assertEquals(emptyList<Any>(), context.emittedEvents.filter { it.first == "onDismissRequest" })

    // Back goes through the dialog's own dispatcher, not through the activity's.
    dialog.onBackPressedDispatcher.onBackPressed()
    frame(1000)
    // Exactly one onDismissRequest is expected, targeting tag 2.
    assertEquals(listOf(mapOf("target" to 2)), context.emittedEvents.filter { it.first == "onDismissRequest" }.map { it.second })
  }

  /** Clicks the Compose node showing [label] in [root]'s window, as a tap on it would. */
  private fun click(root: View, label: String) {
    // Walks the view tree depth first and keeps every view that is a Compose root.
    fun composeViews(view: View): List<View> =
      listOf(view).filter { it is androidx.compose.ui.platform.ViewRootForTest } + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeViews(g.getChildAt(it)) } } ?: emptyList())
    // Flattens a semantics tree, parent before children.
    fun nodes(node: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
    // first throws NoSuchElementException if no node's Text contains label exactly.
    val node = composeViews(root).flatMap { nodes((it as androidx.compose.ui.platform.ViewRootForTest).semanticsOwner.rootSemanticsNode) }
      .first { n -> n.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }?.any { it.text == label } == true }
    // Invokes the OnClick semantics action directly, without any touch events.
    node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
  }

  @Test
  fun aTimePickerDialogConfirmedSendsTheDayAtThatTime() {
    start()
    // A fixed local time with milliseconds zeroed, so the emitted value can be compared exactly.
    val day = java.util.Calendar.getInstance().apply { set(2026, 0, 15, 13, 45, 30); set(java.util.Calendar.MILLISECOND, 0) }
    // initialDate is sent as epoch milliseconds in a Double, as JS numbers are.
    view(2, "TimePickerDialogView", mapOf("initialDate" to day.timeInMillis.toDouble(), "confirmButtonLabel" to "OK"))
    host(2)
    frame()
    // The picker lives in the newest Robolectric dialog, so its button is found there.
    click(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "OK")
    frame(100)
    val result = context.emittedEvents.single { it.first == "onDateSelected" }.second as Map<*, *>
    // single fails unless exactly one onDateSelected was emitted. Its date must round-trip to the
    // same millisecond.
    assertEquals(day.timeInMillis, (result["date"] as Number).toLong())
  }

  @Test
  fun aTimePickerDialogWithNoInitialDateCanBeConfirmed() {
    start()
    // With a null initialDate and no label given, the test expects the confirm button to read
    // "Confirm".
    view(2, "TimePickerDialogView", mapOf("initialDate" to null))
    host(2)
    frame()
    click(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Confirm")
    frame(100)
    // Only the count is checked, since the chosen time is not known in advance.
    assertEquals(1, context.emittedEvents.count { it.first == "onDateSelected" })
  }

  @Test
  fun aProgressThatIsNoNumberIsRefused() {
    start()
    // The error surfaces synchronously from createView, as a CodedException whose code is CAST.
    val error = assertThrows(CodedException::class.java) { view(2, "CircularProgressIndicatorView", mapOf("progress" to "half")) }
    assertEquals(ConversionException.CAST, error.code)
  }
}
