package of

/** A screen's activity state (shrunk name). */
@Suppress("ClassName")
enum class ActivityState { INACTIVE, TRANSITIONING_OR_BELOW_TOP, ON_TOP }

/** A screen's activity: its [activityState] (shrunk name). */
class ScreenActivity(@JvmField var activityState: ActivityState?)

/** A screen fragment wrapper (shrunk name): [a] its fragment. */
@Suppress("ClassName")
interface ScreenFragmentWrapper {
    fun a(): Any?
}

/** A wrapper of a screen's fragment (shrunk name): [l] its screen's activity. */
@Suppress("ClassName")
class ScreenFragmentHolder(private val fragment: Any?, private val screen: ScreenActivity) : ScreenFragmentWrapper {
    override fun a(): Any? = fragment

    fun l(): ScreenActivity = screen
}
