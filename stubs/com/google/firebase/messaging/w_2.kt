// Stand-in for Firebase Cloud Messaging's internal (shrunk) class w_2, as app.splash.ActivityCallbacks
// calls it: K() runs once the app's first activity is created, started or resumed.
// R8 merged the project's record of not-found classes into it: b is the storage, c the module,
// d the package fragments by name and e the stand-in classes by request.
package com.google.firebase.messaging

import naming.ClassIdentifier
import pelvanix.ClassRequest
import pelvanix.ContainingDeclaration

open class w_2 {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null

    open fun K() {
    }

    fun x(classId: ClassIdentifier, typeParametersCount: List<Int>): ContainingDeclaration =
        (e as (Any?) -> Any?).invoke(ClassRequest(classId, typeParametersCount)) as ContainingDeclaration
}
