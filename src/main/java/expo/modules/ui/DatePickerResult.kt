package expo.modules.ui

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** A date (or time) picked: milliseconds since the epoch. */
class DatePickerResult(@Field val date: Long?) : Record
