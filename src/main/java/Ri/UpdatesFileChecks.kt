package Ri

/** Updates' file checks (shrunk name). */
object UpdatesFileChecks {
    /** Whether [path] stays inside the updates directory: relative, without "..". */
    @JvmStatic
    fun d(path: String): Boolean = !path.startsWith("/") && path.split('/').none { it == ".." }
}
