/*
 * Shows a date range picker dialog from Compose inside the launched activity and presses its
 * buttons through the Compose semantics tree. It then checks what the confirm and dismiss
 * callbacks receive. A second test checks the message of an index check.
 */
package com.facebook.imagepipeline.nativecode

import android.os.Looper
import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.aitomochatapp.Launch
import expo.modules.ui.DateRangePickerDialogProps
import expo.modules.ui.DateRangePickerResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The merged statics' date range picker dialog (Material3's, over its own state) and their precondition messages. */
@RunWith(RobolectricTestRunner::class)
class DateRangePickerDialogTest {
  /**
   * Sixty 16 ms steps move the main looper's clock 960 ms, giving composition and the dialog
   * frames to run.
   */
  private fun frames() = repeat(60) { Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

  /**
   * Collects every Compose root under the view and walks each semantics tree depth-first. It
   * invokes the click action of the first node whose text includes the label. first throws if no
   * node matches, and !! throws if the node has no click action.
   */
  private fun click(root: View, label: String) {
    fun composeViews(view: View): List<View> =
      listOf(view).filter { it is ViewRootForTest } + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeViews(g.getChildAt(it)) } } ?: emptyList())
    fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
    composeViews(root).flatMap { nodes((it as ViewRootForTest).semanticsOwner.rootSemanticsNode) }
      .first { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text == label } == true }
      .config[SemanticsActions.OnClick].action!!.invoke()
  }

  @Test
  fun confirmingSendsTheRangeItWasOpenedWith() {
    val activity = Launch.start().get()
    // The end date, five days on, is start + 5 × 86400000, the number of milliseconds in a day.
    val start = 1768003200000L // 2026-01-10 UTC
    val props = DateRangePickerDialogProps(confirmButtonLabel = "Pick", initialStartDate = start, initialEndDate = start + 5 * 86400000L)
    val results = ArrayList<DateRangePickerResult>()
    var dismissed = 0
    activity.setContentView(ComposeView(activity).apply {
      setContent { c_2.dateRangePickerDialog(props, { r: DateRangePickerResult -> results.add(r) }, { dismissed++ }, currentComposer, 0) }
    })
    frames()
    // Results from composing and the first frames are dropped so that single() sees only what
    // confirming sends.
    results.clear()
    click(ShadowDialog.getLatestDialog().window!!.decorView, "Pick")
    frames()
    assertEquals(start, results.single().startDate)
    assertEquals(start + 5 * 86400000L, results.single().endDate)
    // Cancel reaches the dismiss callback exactly once.
    click(ShadowDialog.getLatestDialog().window!!.decorView, "Cancel")
    assertEquals(1, dismissed)
  }

  @Test
  fun anIndexPastTheSizeIsRefusedWithBothNumbers() {
    // Index 5 is not below size 3, so the check throws, and the message must quote both numbers.
    val error = assertThrows(IndexOutOfBoundsException::class.java) { c_2.checkElementIndex(5, 3) }
    assertEquals("index (5) must be less than size (3)", error.message)
  }
}
