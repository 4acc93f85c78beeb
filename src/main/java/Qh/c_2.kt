package Qh

/** A missing React context (shrunk name): [code] 5 when the content resolver can't be had. */
class c_2(@JvmField val code: Int) : IllegalStateException("React Application Context is null (code $code)")
