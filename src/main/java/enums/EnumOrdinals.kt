/*
 * Returns the ordinal of a value that must be an enum; any other value, or null, makes the cast
 * throw.
 */
package enums

object EnumOrdinals {
    @JvmStatic
    fun ordinalOf(value: Any?): Int = (value as Enum<*>).ordinal
}
