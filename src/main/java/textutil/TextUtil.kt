package textutil

/** The three-part join: one object, strings.Concat. */
typealias TextUtil = strings.Concat
