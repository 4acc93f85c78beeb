package modules

/** A module and the entries registered in it. */
class Module {
    val entries: MutableList<Any> = ArrayList()
}
