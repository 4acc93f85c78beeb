package Dc

/** The Firebase app a Remote Config call is for (shrunk name). */
typealias j_2 = com.google.firebase.FirebaseApp
