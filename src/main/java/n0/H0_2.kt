package n0

/** The scope a content lambda of [app.ui.support.DispatchLambda] kind 6 is composed in (shrunk name). */
@Suppress("ClassName")
interface H0_2
