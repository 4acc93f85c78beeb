package app.core

/** The Firebase app a service is got for. */
typealias AppInstance = com.google.firebase.FirebaseApp
