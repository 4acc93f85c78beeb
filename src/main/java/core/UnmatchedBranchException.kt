package core

/** Kotlin's NoWhenBranchMatchedException as the shrunk code makes it (with an unused kind). */
class UnmatchedBranchException(@JvmField val kind: Int) : NoWhenBranchMatchedException()
