package j0

/** Whether a selection's handles are crossed (start after end). */
typealias k_2 = selection.CrossState
