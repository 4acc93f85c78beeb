package Af

/** Gives the next id of a counter (shrunk name). */
fun interface f_2 : () -> Any?
