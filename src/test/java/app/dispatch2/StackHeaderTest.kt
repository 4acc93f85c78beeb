/*
 * Robolectric tests with native graphics for react-native-screens' stack header, header button,
 * sheet screen and toolbar menu on MainActivity, and for androidx.activity's
 * FullyDrawnOnDrawListener. The header helper creates the header and menu views through the React
 * context's UIManagerModule, as JS would. The frames helper advances the main looper in 16 ms
 * steps so that posted layout and draw work runs. The tests then check sizes, view parents,
 * titles, click order, fragment removal and events emitted to JS.
 */
package app.dispatch2

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import com.aitomochatapp.Launch
import compat.FullyDrawnOnDrawListener
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.facebook.react.bridge.ReadableMap
import com.aitomochatapp.MainActivity
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.uimanager.UIManagerModule
import screens.ScreenHeaderButton
import screens.ScreenStackFragment
import screens.SheetScreenView
import stackheader.StackHeaderType

/** react-native-screens' native stack header on MainActivity, and androidx.activity's draw glue. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StackHeaderTest {
    /**
     * Each step moves the main clock by one 16 ms frame; the default of two gives work posted
     * during the first frame another frame to run in.
     */
    private fun frames(n: Int = 2) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(n) { looper.idleFor(Duration.ofMillis(16)) }
    }

    /** JS: `<RNSStackHeader type title><RNSToolbarMenu menu /></RNSStackHeader>`, made through the UI manager; the header's tag is [tag], its menu's tag + 1. */
    private fun header(activity: MainActivity, tag: Int, props: Map<String, Any?>, items: List<Map<String, Any?>>): View {
        val reactContext = (activity.reactDelegate!!.reactHost as ReactHostImpl).currentReactContext!!
        val ui = reactContext.getNativeModule(UIManagerModule::class.java)!!
        // The header takes tag and its menu tag + 1, so two headers in one test need tags at least
        // two apart, such as 1 and 3 below.
        val header = ui.createView(activity, tag, "RNSStackHeader", props)
        ui.createView(activity, tag + 1, "RNSToolbarMenu", mapOf("menu" to mapOf("items" to items)))
        // setChildren makes the menu a child of the header, which is how its items reach the
        // header's toolbar.
        ui.setChildren(tag, listOf(tag + 1))
        return header
    }

    @Test
    fun smallAndLargeHeadersDraw() {
        val activity = Launch.start().get()
        val small = header(activity, 1, mapOf("title" to "Inbox"), listOf(mapOf("id" to "search", "title" to "Search"))) as HeaderToolbarView
        val large = header(activity, 3, mapOf("type" to "large", "title" to "Settings"), listOf(mapOf("id" to "edit", "title" to "Edit"))) as CollapsingHeaderView
        val column = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(small)
            addView(large)
        }
        // Setting the column as content attaches it to the window, so it is laid out and drawn on
        // the frames that follow.
        activity.setContentView(column)
        frames()
        // The view tree is printed to the test output so it can be compared with
        // screens-header.png.
        println(Launch.describe(column))
        Launch.screenshot(column, "screens-header.png")
        assertTrue(small.height > 0)
        // The large header is taller than a toolbar: the title sits under it in the collapsing bar.
        assertTrue(large.height > small.height)
        // The toolbar sits inside the collapsing layout, and it is the collapsing layout's title,
        // not the toolbar's, that holds Settings.
        assertEquals(large.collapsingToolbarLayout, large.toolbar.parent)
        assertEquals(listOf("Inbox", "Settings"), listOf(small.toolbar.title, large.collapsingToolbarLayout.title))
        assertEquals("Edit", large.toolbar.menu.getItem(0).title)
    }

    @Test
    fun collapsingHeaderRefusesSmall() {
        val activity = Launch.start().get()
        // Building a collapsing header with SMALL throws at once, with this exact message.
        val error = assertThrows(IllegalStateException::class.java) { CollapsingHeaderView(activity, StackHeaderType.SMALL) }
        assertEquals("[RNScreens] Invalid header mode.", error.message)
    }

    @Test
    fun fullyDrawnListenerRunsOnNextDrawUntilReported() {
        val activity = Launch.start().get()
        val decor = activity.window.decorView
        // A draw pass as the window's ViewRootImpl makes it (Robolectric's window has no surface to draw on).
        fun draw() {
            // dispatchOnDraw reaches the listeners on the decor's observer, and idle then runs
            // anything they posted to the main looper.
            decor.viewTreeObserver.dispatchOnDraw()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val listener = FullyDrawnOnDrawListener(activity)
        listener.attachTo(decor)
        val runs = mutableListOf<String>()
        listener.execute { runs += "first" }
        draw()
        assertEquals(listOf("first"), runs)
        // drawPending stays true after a draw until the activity reports that it is fully drawn.
        assertTrue(listener.drawPending)

        // After reportFullyDrawn, the next draw still runs the second action and then clears
        // drawPending.
        activity.reportFullyDrawn()
        listener.execute { runs += "second" }
        draw()
        assertEquals(listOf("first", "second"), runs)
        assertFalse(listener.drawPending)
        // No longer listening: an action left pending is not run by a later draw.
        listener.pendingAction = Runnable { runs += "late" }
        draw()
        assertEquals(listOf("first", "second"), runs)
    }

    @Test
    fun headerButtonRunsItsListenerBeforeItsAction() {
        val activity = Launch.start().get()
        val order = mutableListOf<String>()
        val button = ScreenHeaderButton(activity) { order += "action" }
        // The custom listener runs before the button's own action, as the recorded order shows.
        button.customClickListener = View.OnClickListener { order += "listener" }
        assertTrue(button.performClick())
        assertEquals(listOf("listener", "action"), order)
    }

    @Test
    fun sheetClosesOnOutsideTouchOnlyWhenAsked() {
        val activity = Launch.start().get()
        val manager = activity.supportFragmentManager
        val kept = ScreenStackFragment()
        val closed = ScreenStackFragment()
        // Both fragments go into android.R.id.content in one transaction, and commitNow ensures
        // their views exist before requireView is called.
        manager.beginTransaction().add(android.R.id.content, kept).add(android.R.id.content, closed).commitNow()
        (kept.requireView() as SheetScreenView).sheetClosesOnTouchOutside = false
        // A click on each sheet's view removes closed, which keeps its default, and leaves kept,
        // whose flag was turned off.
        kept.requireView().performClick()
        closed.requireView().performClick()
        assertTrue(kept.isAdded)
        assertFalse(closed.isAdded)
    }

    @Test
    fun menuItemChoiceGoesToJsUnlessCheckable() {
        val activity = Launch.start().get()
        val reactContext = (activity.reactDelegate!!.reactHost as ReactHostImpl).currentReactContext!!
        // The header takes tag 41 and its menu 42, which is the viewTag the emitted event carries.
        val header = header(activity, 41, emptyMap(), listOf(mapOf("id" to "share", "title" to "Share"), mapOf("id" to "mute", "title" to "Mute", "checkable" to true)))
        val menu = (header as HeaderToolbarView).toolbar.menu
        // The count is taken before the choices, so later comparisons only cover events from this
        // test.
        val before = reactContext.emittedEvents.size

        // Choosing Share returns true and emits topMenuItemSelected for tag 42, with the item's id
        // in data.
        assertTrue(menu.performIdentifierAction(menu.getItem(0).itemId, 0))
        val (name, payload) = reactContext.emittedEvents.last()
        assertEquals("topMenuItemSelected", name)
        payload as Map<*, *>
        assertEquals(42, payload["viewTag"])
        assertEquals("share", (payload["data"] as ReadableMap).getString("id"))

        // Choosing the checkable Mute toggles it to checked without emitting, so the count has
        // risen only by the Share event.
        menu.performIdentifierAction(menu.getItem(1).itemId, 0)
        assertTrue(menu.getItem(1).isChecked)
        assertEquals(before + 1, reactContext.emittedEvents.size)
    }
}
