package app.internal

import androidx.compose.runtime.mutableIntStateOf

/** An ItemsHolder whose value is set with update (a snapshot state, so composition reads follow it). */
open class ItemsHolderImpl(initial: Int) : ItemsHolder {
    private val state = mutableIntStateOf(initial)

    override var value: Int
        get() = state.intValue
        set(newValue) {
            state.intValue = newValue
        }

    fun update(newValue: Int) {
        value = newValue
    }
}
