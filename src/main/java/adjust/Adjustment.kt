package adjust

/** How a text selection is widened after a pointer moves (by character, word, paragraph). */
interface Adjustment
