package core

/** The Firestore client: started once its datastore is set up. */
class FirestoreClient(@JvmField val datastore: Any?) {
    @JvmField
    var started: Boolean = datastore != null
}
