package runtime

/** Something that holds UI state. */
interface StateHolder
