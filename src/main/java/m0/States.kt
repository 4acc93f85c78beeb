package m0

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.carousel.CarouselState

/** A pager's state from its saved page, offset fraction and page count (shrunk name). */
fun q_2(page: Int, fraction: Float, pageCount: () -> Any?): PagerState = PagerState(page, fraction) { pageCount() as Int }

/** A carousel's state from its saved item, offset fraction and item count (shrunk name). */
fun r_2(item: Int, fraction: Float, itemCount: () -> Any?): CarouselState = CarouselState(item, fraction) { itemCount() as Int }
