package tasks

import bridge.modules.PromiseCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import expo.modules.kotlin.exception.CodedException

/** Settles a module's promise when the task ends (kind 0: the review flow was shown). */
class PromiseCompleteListener(private val promise: PromiseCallback, private val kind: Int) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        val error = task.exception
        if (error == null) promise.resolveNull() else promise.rejectWith(CodedException(error))
    }
}
