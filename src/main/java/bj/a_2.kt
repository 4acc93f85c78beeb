package bj

/** The updates error codes (shrunk name). */
enum class a_2 { None, Unknown }
