package screens

/** The measured header state of a screen; EMPTY before anything was measured. */
enum class ScreenState {
    EMPTY
}
