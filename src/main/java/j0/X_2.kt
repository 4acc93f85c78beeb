package j0

/** A Compose state holder (shrunk name); [o] releases it. */
open class X_2 {
    open fun o() {}
}
