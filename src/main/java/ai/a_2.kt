package ai

/** Helpers of the shrunk build (shrunk name): [K0] loads a class through a loader, [Q0] hands on a token. */
open class a_2 {
    open fun Q0(token: Any?): Any? = token

    companion object {
        @JvmStatic
        fun K0(name: String, loader: ClassLoader): Class<*>? =
            try {
                Class.forName(name, false, loader)
            } catch (e: ClassNotFoundException) {
                null
            }
    }
}
