// Stand-in for Firestore's shrunk query snapshot classes, as DatabaseLambdaAdapter kind 2 (a query
// snapshot's document change) uses them: the snapshot, a change type, a document snapshot and a change.
// Part of the Firebase stand-in, see README.
package Ed

import com.google.firebase.firestore.FirebaseFirestore

/** A query snapshot: its Firestore ([c]) and view snapshot ([b]). */
class d0_2(@JvmField val c: FirebaseFirestore, @JvmField val b: Hd.W_2)

/** How a document changed. */
enum class i_2 { ADDED, MODIFIED, REMOVED }

/** A document of a query snapshot. */
class b0_2(
  @JvmField val firestore: FirebaseFirestore,
  @JvmField val key: Kd.DocumentKey,
  @JvmField val document: Kd.Document,
  @JvmField val fromCache: Boolean,
  @JvmField val hasPendingWrites: Boolean,
)

/** A document change: the document, how it changed, and its old and new index. */
class j_2(@JvmField val document: b0_2, @JvmField val type: i_2, @JvmField val oldIndex: Int, @JvmField val newIndex: Int)
