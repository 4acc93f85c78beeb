package com.bumptech.glide

import app.schema.ClassDescriptor
import records.RecordData

/** Shared statics of the shrunk build: Y turns a record's data into a value of the described class. */
object f_2 {
    /** The text field whose focus is given back once the window has it again. */
    @JvmField
    var f: java.lang.ref.WeakReference<*>? = null

    @JvmStatic
    fun Y(record: RecordData, descriptor: ClassDescriptor): Any? = null
}
