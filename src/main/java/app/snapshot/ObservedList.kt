package app.snapshot

import androidx.compose.runtime.mutableStateListOf

/** A list whose changes Compose observes. */
class ObservedList {
    @JvmField
    val items = mutableStateListOf<Any?>()

    fun removeItem(item: Any?): Boolean = items.remove(item)
}
