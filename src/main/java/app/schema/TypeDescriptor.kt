package app.schema

/**
 * A described type: its Java class, whether it admits null, its type arguments (for collections,
 * maps and other generic classes) and, for a record class, the record's [ClassDescriptor].
 * A star projection (`*`) is a nullable `Any` with [isStarProjection] set.
 */
class TypeDescriptor(
  val clazz: Class<*>,
  val isNullable: Boolean,
  val typeArguments: List<TypeDescriptor> = emptyList(),
  val descriptor: ClassDescriptor? = null,
  val isStarProjection: Boolean = false,
) : TypeMarker {
  override fun toString(): String = when {
    isStarProjection -> "*"
    else -> buildString {
      append(clazz.simpleName)
      if (typeArguments.isNotEmpty()) append(typeArguments.joinToString(", ", "<", ">"))
      if (isNullable) append('?')
    }
  }
}
