package app.ui.props

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.material3.DisplayMode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer
import app.ui.compose.ComposableScope
import content.ContentScope
import content.compose
import expo.modules.kotlin.views.ExpoComposeView
import expo.modules.ui.MultiChoiceSegmentedButtonRowProps
import expo.modules.ui.SliderProps
import expo.modules.ui.SpacerProps
import expo.modules.ui.TextProps
import expo.modules.ui.VerticalSliderProps
import segmented.SegmentedButtonUtils
import spacer.SpacerUtils
import text.TextUtils

// The composable bodies ComposeLambda restarts, as it calls them: with the composer and changed flags last.

fun SegmentedButtonUtils.MultiChoiceSegmentedButtonRowContent(scope: ContentScope, props: MultiChoiceSegmentedButtonRowProps, composer: Composer, changed: Int) =
    composer.compose { MultiChoiceSegmentedButtonRowContent(scope, props) }

fun SpacerUtils.SpacerContent(scope: ContentScope, props: SpacerProps, composer: Composer, changed: Int) =
    composer.compose { SpacerContent(scope, props) }

fun TextUtils.TextContent(scope: ContentScope, props: TextProps, composer: Composer, changed: Int) =
    composer.compose { TextContent(scope, props) }

fun VerticalSliderUtils.VerticalSliderContent(scope: ContentScope, props: VerticalSliderProps, composer: Composer, changed: Int) =
    composer.compose { VerticalSliderContent(scope, props) }

fun SliderUtils.SliderContent(scope: ContentScope, props: SliderProps, composer: Composer, changed: Int) =
    composer.compose { SliderContent(scope, props) }

/** A view's content composed again in [scope] (the restart of an Expo view's Content). */
fun restartContent(view: ExpoComposeView<*>, scope: ComposableScope, changed: Int, composer: Composer, flags: Int): Any? {
    composer.compose { view.Content(scope) }
    return Unit
}

/** The content scope's view composed in [scope]. */
fun ContentScope.Content(scope: ComposableScope, composer: Composer, changed: Int) =
    composer.compose { container.Content(scope) }

/** A lazy layout's item [index] under [key]. */
fun LazyLayoutItemProvider.d(index: Int, key: Any?, composer: Composer, changed: Int) =
    composer.compose { Item(index, key ?: index) }

/** CompositionLocalProvider(value) around the composable lambda [content]. */
@Suppress("UNCHECKED_CAST")
fun r0.h_2.a(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) =
    composer.compose { CompositionLocalProvider(value) { (content as (Composer, Int) -> Unit)(currentComposer, 0) } }

/** CompositionLocalProvider(values) around the composable lambda [content]. */
@Suppress("UNCHECKED_CAST")
fun r0.h_2.b(values: Array<ProvidedValue<*>>, content: Function2<*, *, *>, composer: Composer, changed: Int) =
    composer.compose { CompositionLocalProvider(*values) { (content as (Composer, Int) -> Unit)(currentComposer, 0) } }

/**
 * The date picker's mode toggle: kind 13 asks [onDisplayModeChange] for the text input, kind 14 for the
 * calendar.
 */
class CallbackLambda(val onDisplayModeChange: Function1<*, *>, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = (onDisplayModeChange as (DisplayMode) -> Unit)(if (kind == 13) DisplayMode.Input else DisplayMode.Picker)
}
