package r0

/** A remembered holder of kind 21's lambdas (shrunk name; nothing reads it). */
@Suppress("ClassName")
class e0_2

/** Holds the action [a] run when it is disposed (shrunk name). */
@Suppress("ClassName")
class f0_2(@JvmField var a: (() -> Any?)?)

/** Takes what a node reports (shrunk name). */
@Suppress("ClassName")
fun interface c0_2 {
    fun a(value: Any?)
}

/** A recompose scope as the applier releases it (shrunk name). */
@Suppress("ClassName")
fun interface w0_2 {
    fun e()
}
