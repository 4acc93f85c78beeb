package screens

/** A screen container whose update runs once while [updateScheduled] stays set. */
interface ContainerView {
    var updateScheduled: Boolean
    fun performUpdate(container: ContainerView)
}
