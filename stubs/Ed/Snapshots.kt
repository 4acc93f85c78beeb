// Stand-in for Firestore's query snapshot classes, as DatabaseLambdaAdapter kind 2 (a query
// snapshot's document change) uses them: the snapshot, a change type, a document snapshot and a change.
// Part of the Firebase stand-in, see README.
package Ed

import com.google.firebase.firestore.FirebaseFirestore

/** A query snapshot: its Firestore ([c]) and view snapshot ([b]). */
class QuerySnapshot(@JvmField val c: FirebaseFirestore, @JvmField val b: Hd.ViewSnapshot)

/** How a document changed. */
enum class ChangeType { ADDED, MODIFIED, REMOVED }

/** A document of a query snapshot. */
class QueryDocumentSnapshot(
  @JvmField val firestore: FirebaseFirestore,
  @JvmField val key: Kd.DocumentKey,
  @JvmField val document: Kd.Document,
  @JvmField val fromCache: Boolean,
  @JvmField val hasPendingWrites: Boolean,
)

/** A document change: the document, how it changed, and its old and new index. */
class DocumentChange(@JvmField val document: QueryDocumentSnapshot, @JvmField val type: ChangeType, @JvmField val oldIndex: Int, @JvmField val newIndex: Int)
