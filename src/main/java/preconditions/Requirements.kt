package preconditions

/** Argument checks: one object, checks.Requirements. */
typealias Requirements = checks.Requirements
