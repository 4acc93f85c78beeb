package reviewinfo

import android.app.PendingIntent

/** A review flow: the intent that shows it, or none when the flow does nothing (noOp). */
class ReviewFlow(@JvmField val confirmationIntent: PendingIntent?, @JvmField val noOp: Boolean) : ReviewToken()
