package splash

/** Whether the platform splash view's window insets were applied (ChildChangeListener kind 1). */
class SplashState {
    @JvmField
    var hasInsets: Boolean = true
}
