package values

/** Holds one value: one class, holder.ValueHolder. */
typealias ValueHolder = holder.ValueHolder
