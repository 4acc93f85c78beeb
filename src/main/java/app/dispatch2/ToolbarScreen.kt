package app.dispatch2

import com.google.android.material.appbar.MaterialToolbar

/** A screen part that shows a toolbar, whose menu a [ToolbarMenuController] fills. */
interface ToolbarScreen {
    val toolbar: MaterialToolbar
}
