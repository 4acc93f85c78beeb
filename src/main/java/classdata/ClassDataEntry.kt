package classdata

/** The serialized data of a class. */
interface ClassDataEntry
