/*
 * Builds Expo UI layouts from React-style view creation calls: modifiers given as "$type" maps,
 * slots, shapes, and an RNHostView wrapping a native TextView. It then checks the drawn window's
 * pixels at positions worked out from dp sizes. Each test calls start() first. Drawing happens
 * only after frame() steps the main looper. updateView calls followed by another frame must show
 * the new props. The RNHostView's onLayoutContent event reports the content's size to JS in dp.
 * Unknown alignment or shape names are refused with enum errors.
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
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** JS renders Expo UI views through the UI manager; the host draws them with Compose. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExpoUiLayoutTest {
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

  /** Runs the main thread a frame (16 ms) at a time, past the splash's fade, then draws the window. */
  private fun frame(ms: Long = 1500): Bitmap {
    val looper = Shadows.shadowOf(Looper.getMainLooper())
    repeat((ms / 16).toInt()) { looper.idleFor(Duration.ofMillis(16)) }
    val root = activity.window.decorView
    return Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
  }

  /**
   * Adds the view's window position to x and y, so offsets are relative to that view.
   */
  private fun colorAt(view: View, bitmap: Bitmap, x: Int, y: Int): Int {
    val at = IntArray(2).also(view::getLocationInWindow)
    return bitmap.getPixel(at[0] + x, at[1] + y)
  }

  @Test
  fun aColumnOfAPaddedBorderedSpacerAndAPlainChildDraws() {
    start()
    // The modifiers apply in list order: 8 dp padding outside, then a 4 dp blue border, an 80×40
    // dp size, and a green fill inside.
    val border = mapOf("\$type" to "border", "borderWidth" to 4.0, "borderColor" to "#0000ff")
    val size = mapOf("\$type" to "size", "width" to 80.0, "height" to 40.0)
    val padding = mapOf("\$type" to "paddingAll", "all" to 8.0)
    val background = mapOf("\$type" to "background", "color" to "#00ff00")
    view(3, "SpacerView", mapOf("modifiers" to listOf(padding, border, size, background)))
    val text = TextView(activity).apply { text = "React Native"; setBackgroundColor(Color.RED) }
    ui.addView(5, text)
    view(4, "RNHostView", mapOf("matchContents" to true), 5)
    // The spacer is placed through a "content" slot, not as a direct child.
    view(6, "SlotView", mapOf("slotName" to "content"), 3)
    val star = mapOf("type" to "star", "verticesCount" to 5.0, "innerRadius" to 0.5, "radius" to 1.0, "color" to "#ff00ff", "modifiers" to listOf(mapOf("\$type" to "size", "width" to 60.0, "height" to 60.0)))
    view(7, "ShapeView", star)
    val circle = mapOf("type" to "circle", "radius" to 1.0, "verticesCount" to 24.0, "modifiers" to listOf(mapOf("\$type" to "size", "width" to 40.0, "height" to 40.0)))
    view(8, "ShapeView", circle)
    // The start alignment puts every child at x = 0, so offsets are taken from the host's left
    // edge.
    view(2, "ColumnView", mapOf("horizontalAlignment" to "start"), 6, 7, 8, 4)
    val host = view(1, "HostView", emptyMap(), 2)
    ui.setRoot(activity, 1)
    val bitmap = frame()
    com.aitomochatapp.Launch.screenshot(activity.window.decorView, "expo-ui-layout.png")

    val density = activity.resources.displayMetrics.density
    fun dp(v: Int) = (v * density).toInt()
    // x = 9 dp is 1 dp past the 8 dp padding, inside the 4 dp border.
    assertEquals(Color.BLUE, colorAt(host, bitmap, dp(9), dp(20)))
    // 40 dp across and 20 dp down lies in the green interior.
    assertEquals(Color.GREEN, colorAt(host, bitmap, dp(40), dp(20)))
    // Offset from the text itself, 2 px inside its red background.
    assertEquals(Color.RED, colorAt(text, bitmap, 2, 2))
    // The star (60 dp, under the spacer's 56 dp) is drawn in its colour at its centre, not at its corner.
    assertEquals(Color.MAGENTA, colorAt(host, bitmap, dp(30), dp(86)))
    // The spacer is 8 + 40 + 8 = 56 dp tall, so the 60 dp star spans y 56 to 116 dp with its
    // centre at (30, 86). Its corner at (2, 58) must not be magenta.
    assertEquals(false, colorAt(host, bitmap, dp(2), dp(58)) == Color.MAGENTA)
    // The circle below it has no colour: it is filled black.
    assertEquals(Color.BLACK, colorAt(host, bitmap, dp(20), dp(136)))
    // The circle spans y 116 to 156 dp with its centre at (20, 136). Its corner at (2, 118) must
    // not be black.
    assertEquals(false, colorAt(host, bitmap, dp(2), dp(118)) == Color.BLACK)
    // The RNHostView matches its contents, so JS learns their size (dp) through the view's event.
    val layout = context.emittedEvents.last { it.first == "onLayoutContent" }.second as Map<*, *>
    // The last onLayoutContent event is taken, and it must come from the RNHostView, tag 4.
    assertEquals(4, layout["target"])
    // The pixel width divided by density gives dp. The tolerance of 0.5 allows for rounding.
    assertEquals(text.width / density.toDouble(), layout["width"] as Double, 0.5)

    // The same modifiers are sent again with only the background changed to yellow.
    ui.updateView(3, mapOf("modifiers" to listOf(padding, border, size, mapOf("\$type" to "background", "color" to "#ffff00"))))
    ui.updateView(7, star + ("color" to "#00ffff"))
    // 100 ms, or 6 frames, is enough time for the updated props to redraw.
    val updated = frame(100)
    assertEquals(Color.YELLOW, colorAt(host, updated, dp(40), dp(20)))
    assertEquals(Color.CYAN, colorAt(host, updated, dp(30), dp(86)))
  }

  @Test
  fun anAlignmentOrShapeJsDoesNotKnowIsRefused() {
    start()
    // "diagonal" is not an alignment, so creation fails with ENUM.
    val error = assertThrows(CodedException::class.java) { view(2, "ColumnView", mapOf("horizontalAlignment" to "diagonal")) }
    assertEquals(ConversionException.ENUM, error.code)
    val shape = assertThrows(CodedException::class.java) { view(3, "ShapeView", mapOf("type" to "hexagon")) }
    // The shape refusal is checked against the literal code string.
    assertEquals("ERR_ENUM_NO_SUCH_VALUE", shape.code)
  }
}
