package Uk

/** An array argument visitor of [owner] (shrunk name), by [kind]. */
class c_2(@JvmField val owner: Tk.l_2, @JvmField val kind: Int) : Tk.m
