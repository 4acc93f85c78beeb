package selection

/** Whether a selection's start lies after its end. */
enum class CrossState {
    CROSSED,
    NOT_CROSSED,
    COLLAPSED,
}
