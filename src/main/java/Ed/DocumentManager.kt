package Ed

/** A Firestore document reference's manager. */
class DocumentManager
