package app.schema

/**
 * One annotation on a described class or property: the annotation's class and its arguments by name.
 */
class AnnotationInstance(val type: Class<*>, val arguments: Map<String, Any?>) {
  override fun toString(): String = "@${type.simpleName}$arguments"
}
