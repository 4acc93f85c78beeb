package K

import internal.Checks

/** The shrunk build's precondition failures: one object, internal.Checks. */
@Suppress("ClassName")
typealias a_2 = Checks
