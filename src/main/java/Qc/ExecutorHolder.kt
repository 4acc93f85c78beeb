package Qc

import java.util.concurrent.ExecutorService

/** An executor holder: a runs submitted work (shrunk name). */
class ExecutorHolder(@JvmField val a: ExecutorService)
