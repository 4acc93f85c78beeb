package material

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The shrunk build's name for the current Material theme, read for its colour scheme. */
object LocalColorScheme {
    val current: MaterialTheme
        @Composable @ReadOnlyComposable get() = MaterialTheme
}
