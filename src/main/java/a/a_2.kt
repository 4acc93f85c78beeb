package a

import e6.o_2
import j0.x_2
import j0.y_2
import j0.z_2
import layouts.SelectableInfo
import selection.CrossState

/** Selection adjustment steps. */
object a_2 {
    /** The selection as adjusted: kept as it is. */
    @JvmStatic
    fun a0(selection: y_2, layout: o_2): y_2 = selection

    /** The selection of layout's handle offsets, ends snapped to boundary (no text here to snap in). */
    @JvmStatic
    fun L(layout: o_2, boundary: z_2): y_2 {
        val info = layout.d as SelectableInfo
        return y_2(info.c(info.b), info.c(info.c), layout.r() == CrossState.CROSSED)
    }

    /** The end that moves: at the start handle's offset when it moves, else at the end handle's. */
    @JvmStatic
    fun M(layout: o_2, info: SelectableInfo, previous: x_2): x_2 = info.c(if (layout.b) info.b else info.c)
}
