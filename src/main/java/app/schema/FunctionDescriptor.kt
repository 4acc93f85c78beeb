package app.schema

/** A function declared by a described class, by name and visibility. */
class FunctionDescriptor(val name: String, val visibility: Visibility) {
  override fun toString(): String = "$visibility fun $name"
}
