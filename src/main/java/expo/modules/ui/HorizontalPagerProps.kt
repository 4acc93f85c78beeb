package expo.modules.ui

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** Props of the HorizontalPager: its child views are its pages. */
class HorizontalPagerProps : Record {
    @Field var initialPage: Int = 0
    @Field var pageSpacing: Float? = null
    @Field var userScrollEnabled: Boolean = true
    @Field var reverseLayout: Boolean = false
    @Field var beyondViewportPageCount: Int = 0
    @Field var modifiers: List<Map<String, Any?>> = emptyList()
}
