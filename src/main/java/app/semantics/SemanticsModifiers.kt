package app.semantics

/** Modifier.semantics: one object, semantics.SemanticsModifiers. */
typealias SemanticsModifiers = semantics.SemanticsModifiers
