package saving

/** Keeps saved values by key. */
class SaveRegistry {
    val values = HashMap<String, Any?>()
}

/** Holds the saved state of each item. */
class SaveStateHolder {
    val states = HashMap<Any, Any?>()
}
