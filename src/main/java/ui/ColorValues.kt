package ui

/** A colour's three components. */
interface ColorValues
