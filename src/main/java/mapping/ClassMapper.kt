package mapping

import descriptors.ClassSymbol

/** Maps a class to the one it stands for, or null to keep it. */
fun interface ClassMapper {
    fun map(symbol: ClassSymbol): ClassSymbol?
}
