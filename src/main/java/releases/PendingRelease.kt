package releases

/** A release put off until later; executing it runs it. */
interface PendingRelease : Runnable {
    companion object {
        @JvmStatic
        fun execute(release: PendingRelease) {
            release.run()
        }
    }
}
