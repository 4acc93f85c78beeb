package ui.view

/** A test on one value, as a Kotlin function (PredicateAdapter hands it to java.util.function.Predicate users). */
abstract class Thunk : (Any?) -> Boolean
