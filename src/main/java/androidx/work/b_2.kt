package androidx.work

/** WorkManager's Configuration under its shrunk name. */
typealias b_2 = Configuration
