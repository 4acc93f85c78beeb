package firestoreapi

import com.google.firebase.firestore.FirebaseFirestore
import core.Query
import stages.Stage

/** A collection of a Firestore instance: the query over it. */
class CollectionRef(@JvmField val firestore: FirebaseFirestore, @JvmField val query: Query)

/** A pipeline of an instance, starting at its source stage. */
class Pipeline(@JvmField val firestore: FirebaseFirestore, @JvmField val environment: Any?, @JvmField val source: Stage) {
    @JvmField
    val stages: MutableList<Stage> = arrayListOf(source)
}

/** A pipeline's stages as read back from a stored target, with its serializer and environment. */
class StagedPipeline(@JvmField val serializer: Any?, @JvmField val environment: Any?, @JvmField val stages: List<Stage>, @JvmField val options: Any?)
