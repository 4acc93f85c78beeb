package com.bumptech.glide

import app.schema.ClassDescriptor
import records.RecordData

/**
 * Shared statics of the shrunk build: Y turns a record's data into a value of the described class; n
 * opens a trace section (closed by Trace.endSection).
 */
object f_2 {
    @JvmStatic
    fun Y(record: RecordData, descriptor: ClassDescriptor): Any? = null

    @JvmStatic
    fun n(section: String) = android.os.Trace.beginSection(section)
}
