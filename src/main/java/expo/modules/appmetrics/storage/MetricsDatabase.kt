package expo.modules.appmetrics.storage

import androidx.room.RoomDatabase
import appmetrics.storage.EntryStore
import appmetrics.storage.ListenerEvent
import appmetrics.storage.RecordStore
import appmetrics.storage.SessionSource

/** The app metrics database (Room): sessions, metrics, logs and attributes. */
abstract class MetricsDatabase : RoomDatabase() {
  abstract fun sessionDao(): SessionSource

  abstract fun metricsDao(): RecordStore

  abstract fun logsDao(): ListenerEvent

  abstract fun attributesDao(): EntryStore
}
