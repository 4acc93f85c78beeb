package platform

/** Redraws host after its layout-bounds flag changed (kind 2) or may have (kind 3). */
class HostRunnable(@JvmField val host: OwnerHost, @JvmField val kind: Int) : Runnable {
    override fun run() {
        host.invalidate()
    }
}
