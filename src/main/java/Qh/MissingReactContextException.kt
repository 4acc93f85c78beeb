package Qh

/** A missing React context (shrunk name): [code] 5 when the content resolver can't be had. */
class MissingReactContextException(@JvmField val code: Int) : IllegalStateException("React Application Context is null (code $code)")
