package schema

/** An entry of a schema. */
class Entry
