package foundation

import internal.Checks

/** Compose foundation's state checks: one object, internal.Checks. */
typealias StateChecks = Checks
