// Stand-in for Firestore's shrunk document and document key classes (DatabaseLambdaAdapter kind 2).
// Part of the Firebase stand-in, see README.
package Kd

/** A document's key: its path. */
data class DocumentKey(val path: String)

/** A document: its key ([a]). */
class Document(@JvmField val a: DocumentKey)
