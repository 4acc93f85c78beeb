package Ed

/** A Firestore document reference's manager (shrunk name). */
class q_2
