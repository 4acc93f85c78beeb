package zi

/** The continuation a suspended secure store step resumes (shrunk name). */
typealias h_2 = kotlin.coroutines.Continuation<Any?>
