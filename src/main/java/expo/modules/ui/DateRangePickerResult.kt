package expo.modules.ui

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** A date range picker's pick sent to JS: its start and end in epoch milliseconds (null when not picked). */
class DateRangePickerResult(@Field val startDate: Long?, @Field val endDate: Long?) : Record
