package androidx.work.impl

/** WorkManager's database (work-runtime is not served): only the type ObjectAdapter names. */
abstract class WorkDatabase
