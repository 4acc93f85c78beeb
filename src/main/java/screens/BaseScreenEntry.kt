package screens

import android.view.View

/** A screen entry that can find its view. */
interface BaseScreenEntry : ScreenEntry {
    fun findView(): View?
}
