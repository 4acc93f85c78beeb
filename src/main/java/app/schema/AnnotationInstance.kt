package app.schema

/**
 * One annotation on a described class or property: the annotation's class and its arguments by name.
 */
class AnnotationInstance(type: Class<*>, arguments: Map<String, Any?>) {
  val annotationType: Class<*> = type
  val values: Map<String, Any?> = arguments

  override fun toString(): String = "@${annotationType.simpleName}$values"
}
