package catalog

/** An item's type, known only by its order: the first four share one code. */
enum class ItemType { TYPE_0, TYPE_1, TYPE_2, TYPE_3, TYPE_4, TYPE_5, TYPE_6, TYPE_7 }
