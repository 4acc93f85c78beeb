// Stand-in for Firestore's shrunk view snapshot (DatabaseLambdaAdapter kind 2): whether it came from
// the cache ([e]) and the keys of documents with pending writes ([f]). Part of the Firebase stand-in.
package Hd

class ViewSnapshot(@JvmField val e: Boolean, @JvmField val f: hd.d_2)
