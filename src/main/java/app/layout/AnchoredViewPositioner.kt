package app.layout

import android.view.View

/**
 * Keeps [contentView] placed over [anchorView]: before each draw both screen locations are read
 * into [anchorLocation] and [contentLocation], then [updatePosition] moves the content by their difference.
 */
class AnchoredViewPositioner(val anchorView: View, val contentView: View) {
    val anchorLocation = IntArray(2)
    val contentLocation = IntArray(2)

    fun updatePosition() {
        contentView.translationX += (anchorLocation[0] - contentLocation[0]).toFloat()
        contentView.translationY += (anchorLocation[1] - contentLocation[1]).toFloat()
    }
}
