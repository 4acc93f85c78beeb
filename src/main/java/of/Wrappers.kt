package of

/** A screen's activity state (shrunk name). */
@Suppress("ClassName")
enum class l_2 { INACTIVE, TRANSITIONING_OR_BELOW_TOP, ON_TOP }

/** A screen's activity: its [activityState] (shrunk name). */
class ScreenActivity(@JvmField var activityState: l_2?)

/** A screen fragment wrapper (shrunk name): [a] its fragment. */
@Suppress("ClassName")
interface B_2 {
    fun a(): Any?
}

/** A wrapper of a screen's fragment (shrunk name): [l] its screen's activity. */
@Suppress("ClassName")
class A_2(private val fragment: Any?, private val screen: ScreenActivity) : B_2 {
    override fun a(): Any? = fragment

    fun l(): ScreenActivity = screen
}
