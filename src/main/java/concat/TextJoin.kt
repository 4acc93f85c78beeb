package concat

/** The three-part join: one object, strings.Concat. */
typealias TextJoin = strings.Concat
