package Ed

import com.google.firebase.firestore.FirebaseFirestore

/** A transaction step of [node] on [firestore] (shrunk name). */
class l0_2(@JvmField val node: Hd.O_2, @JvmField val firestore: FirebaseFirestore)
