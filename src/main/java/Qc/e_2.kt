package Qc

import java.util.concurrent.ExecutorService

/** An executor holder: a runs submitted work (shrunk name). */
class e_2(@JvmField val a: ExecutorService)
