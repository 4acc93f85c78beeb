package pointersource

/** Where pointer events come from. */
interface PointerSource
