package jc

/** A selection adjustment: turns a selection layout into the selection it gives. */
interface SelectionAdjustment : adjust.Adjustment {
    fun a(layout: e6.o_2): j0.TextSelection
}
