package androidx.fragment.app

/** The fragment manager (shrunk name). */
typealias f0_2 = FragmentManager
