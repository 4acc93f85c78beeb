// Stand-in for Firestore's shrunk core transaction (one attempt of FirebaseFirestore.runTransaction): the
// version of each document read (0: missing) and the writes kept for the commit. Part of the Firebase stand-in.
package Hd

class CoreTransaction {
    @JvmField
    val readVersions = HashMap<String, Long>()

    @JvmField
    val writes = ArrayList<Any?>()
}
