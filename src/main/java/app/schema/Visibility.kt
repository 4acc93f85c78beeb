package app.schema

/** Visibility of a described property or function. */
enum class Visibility {
  PUBLIC,
  PROTECTED,
  INTERNAL,
  PRIVATE,
}
