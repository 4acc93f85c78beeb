package Ck

/** Options of a Firestore pipeline (shrunk name): y1 makes a copy of the same subtype with other options. */
abstract class b_2(val options: Md.G_2) {
    abstract fun y1(options: Md.G_2): b_2
}
