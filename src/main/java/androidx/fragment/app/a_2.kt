package androidx.fragment.app

/** A fragment transaction (shrunk name; a back stack record). */
typealias a_2 = FragmentTransaction
