package types

/** The kind of value a converter returns. */
enum class ReturnKind {
    ANY,
    MAP
}
