package io

import java.io.File
import java.io.IOException

/** A recursive file copy's default error handler: the error is thrown on. */
class IdCounter {
    fun handle(file: File, exception: IOException): MetricType = throw exception

    companion object {
        @JvmField
        val instance = IdCounter()
    }
}
