package functions

/** Where a module function runs. */
enum class FunctionQueue { DEFAULT, MAIN }

/** A module function. */
open class BaseFunction(@JvmField val name: String) {
    @JvmField var queue: FunctionQueue = FunctionQueue.DEFAULT
    @JvmField var ownerType: Any? = null
    @JvmField var takesOwner: Boolean = false
}

/** Builds a module function. */
class FunctionBuilder(@JvmField var function: BaseFunction?)
