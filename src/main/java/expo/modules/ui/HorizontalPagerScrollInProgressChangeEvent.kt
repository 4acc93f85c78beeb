package expo.modules.ui

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** A pager's scroll started (true) or ended (false). */
class HorizontalPagerScrollInProgressChangeEvent(@Field val isScrollInProgress: Boolean) : Record
