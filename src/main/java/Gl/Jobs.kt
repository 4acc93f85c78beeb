package Gl

/** A coroutine's job (shrunk name). */
typealias I0_2 = kotlinx.coroutines.Job

/** A job whose result is awaited (shrunk name). */
typealias o0_2 = kotlinx.coroutines.Job
