package workertags

import androidx.work.Logger

/** The constraint tracking worker's log tag. */
object WorkerTags {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
