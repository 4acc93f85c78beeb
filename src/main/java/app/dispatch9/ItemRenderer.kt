package app.dispatch9

/** Renders the items of a scaled list. */
interface ItemRenderer
