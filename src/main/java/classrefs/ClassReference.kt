package classrefs

/** A Kotlin class reference (Kotlin's kotlin.jvm.internal.ClassReference). */
typealias ClassReference = kotlin.jvm.internal.ClassReference
