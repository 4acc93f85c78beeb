package app.dispatch2

import kotlin.jvm.internal.Ref

/** The shrunk build's name for the counter a lambda captures (Ref.IntRef.element). */
internal var Ref.IntRef.a: Int
    get() = element
    set(value) {
        element = value
    }
