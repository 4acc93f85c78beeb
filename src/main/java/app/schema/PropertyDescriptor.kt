package app.schema

/**
 * One property of a described class. [index] is the number the [accessor]'s
 * `__pika$PropertyGet`/`__pika$PropertySet` switch on for this property.
 */
class PropertyDescriptor(
  val name: String,
  val visibility: Visibility,
  val annotations: Array<AnnotationInstance>,
  val type: TypeDescriptor,
  val index: Int,
  val accessor: PropertyAccessor,
) {
  /** Reads this property of [instance]. */
  fun get(instance: Any?): Any? = accessor.`__pika$PropertyGet`(instance, index)

  /** Writes [value] to this property of [instance]; the value must already have the property's type. */
  fun set(instance: Any?, value: Any?) = accessor.`__pika$PropertySet`(instance, index, value)

  override fun toString(): String = "$name: $type"
}
