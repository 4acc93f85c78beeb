package app.core

/** Firestore's Timestamp (the time of a local write). */
typealias Timestamp = com.google.firebase.Timestamp
