package metrics

import android.app.Activity
import app.common.MemoryMetricsManager

/** The splash view holder chosen from Android 12 on; it lays the same splash view over the window. */
class MemoryMetricsManagerApi31(activity: Activity) : MemoryMetricsManager(activity)
