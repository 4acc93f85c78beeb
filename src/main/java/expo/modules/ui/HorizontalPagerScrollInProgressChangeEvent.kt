package expo.modules.ui

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** A pager starts or stops scrolling. */
class HorizontalPagerScrollInProgressChangeEvent(@Field val isScrollInProgress: Boolean) : Record
