package app.core

import android.app.Activity

/** The activity a launcher belongs to. */
class ActivityRef(@JvmField val activity: Activity?)
