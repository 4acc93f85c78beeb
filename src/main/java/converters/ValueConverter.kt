package converters

import types.ReturnKind

/** Converts a value and says what kind it returns. */
interface ValueConverter {
    fun transformBitmap(obj: Any?): Any?

    fun getReturnType(): ReturnKind
}
