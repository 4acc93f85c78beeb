package Gl

/** A renderable's loading job (shrunk name). */
typealias L_2 = kotlinx.coroutines.Job
