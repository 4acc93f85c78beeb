package items

/** Holds a list item. */
interface ItemHolder
