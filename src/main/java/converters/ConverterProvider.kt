package converters

import types.TypeInfo

/** Gives the converter of a type. */
fun interface ConverterProvider {
    fun converterFor(typeInfo: TypeInfo): Any?
}
