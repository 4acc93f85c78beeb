package async

import kotlinx.coroutines.Job

/** A launched coroutine. */
typealias Task = Job
