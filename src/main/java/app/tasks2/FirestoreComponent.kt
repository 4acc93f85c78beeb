package app.tasks2

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore

/** Firestore's component of an app: the instance of each database, made once. */
class FirestoreComponent(@JvmField val app: FirebaseApp) {
    @JvmField val context: Context = app.applicationContext
    @JvmField val instances = HashMap<String, FirebaseFirestore>()

    /** The providers of the user's and App Check's tokens and of the client's metadata; none is set up here. */
    @JvmField val authProvider: Any? = null
    @JvmField val appCheckProvider: Any? = null
    @JvmField val metadataProvider: Any? = null
}
