package app.ads

import app.crashdata.UserStore

/** Runs one of several tasks on [target], chosen by [kind]: 21 writes a Crashlytics user id that changed. */
class AdRequestTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            21 -> (target as UserStore).writeIfMarked()
        }
    }
}
