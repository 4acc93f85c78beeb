package Ed

/** Firestore's transaction over one attempt's core transaction (shrunk name). */
typealias l0_2 = com.google.firebase.firestore.Transaction
