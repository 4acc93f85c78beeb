package j0

/** Whether a selection's handles are crossed (start after end). */
enum class k_2 { CROSSED, NOT_CROSSED, COLLAPSED }
