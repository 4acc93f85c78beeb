package Af

/** Gives the next id of a counter. */
fun interface NextIdSupplier : () -> Any?
