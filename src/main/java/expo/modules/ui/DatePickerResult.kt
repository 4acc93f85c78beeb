package expo.modules.ui

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** A date picker's pick sent to JS: the date in epoch milliseconds, or null when none is picked. */
class DatePickerResult(@Field val date: Long?) : Record
