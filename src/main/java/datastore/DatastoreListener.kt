package datastore

/** A listener registered in a core.ListenerRegistry. */
fun interface DatastoreListener {
    fun onValue(value: Any?)
}

/** Firestore's failure (the stand-in's FirebaseFirestoreException). */
typealias DatastoreException = com.google.firebase.firestore.FirebaseFirestoreException
