package expo.modules.ui

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** A pager's scroll: the current page and how far (a fraction of a page) it is moved from it. */
class HorizontalPagerPageScrollEvent(@Field val position: Int, @Field val offset: Float) : Record
