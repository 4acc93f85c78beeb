package expo.modules.ui

import expo.modules.kotlin.records.Record

/** A pager's scroll event (the pager's issue gives it its fields). */
class HorizontalPagerPageScrollEvent : Record
