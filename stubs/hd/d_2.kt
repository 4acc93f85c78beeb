// Stand-in for Firestore's shrunk document key set (DatabaseLambdaAdapter kind 2): [a] answers whether
// it holds a key. Part of the Firebase stand-in, see README.
package hd

class d_2(keys: Set<Kd.DocumentKey>) {
  @JvmField
  val a: c_2 = c_2(keys)
}

class c_2(private val keys: Set<Kd.DocumentKey>) {
  fun a(key: Kd.DocumentKey): Boolean = key in keys
}
