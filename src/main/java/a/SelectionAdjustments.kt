package a

import e6.o_2
import j0.SelectionAnchor
import j0.TextSelection
import j0.SnapBoundary
import layouts.SelectableInfo
import selection.CrossState

/** Selection adjustment steps. */
object SelectionAdjustments {
    /** The selection as adjusted: kept as it is. */
    @JvmStatic
    fun a0(selection: TextSelection, layout: o_2): TextSelection = selection

    /** The selection of layout's handle offsets, ends snapped to boundary (no text here to snap in). */
    @JvmStatic
    fun L(layout: o_2, boundary: SnapBoundary): TextSelection {
        val info = layout.d as SelectableInfo
        return TextSelection(info.c(info.b), info.c(info.c), layout.r() == CrossState.CROSSED)
    }

    /** The end that moves: at the start handle's offset when it moves, else at the end handle's. */
    @JvmStatic
    fun M(layout: o_2, info: SelectableInfo, previous: SelectionAnchor): SelectionAnchor = info.c(if (layout.b) info.b else info.c)
}
