package content

import androidx.compose.runtime.Composable
import androidx.compose.foundation.pager.PagerScope

/** A pager's page content, composed for each page index. */
typealias PageContent = @Composable PagerScope.(Int) -> Unit
