package session

/** A media controller; once released its listeners are no longer called. */
open class ControllerImpl {
    @JvmField var released: Boolean = false
}

/** A call made on a controller. */
fun interface ControllerListener {
    fun handle(controller: ControllerImpl)
}

/** A controller's binder side. */
interface FlowProvider : android.os.IInterface

/** The session's connected controllers. */
class ListenerState(@JvmField val cache: ControllerCache)

/** The connected controllers by binder, and those queued for their pending commands. */
class ControllerCache {
    @JvmField val controllers: MutableMap<android.os.IBinder, PlayerCommand> = LinkedHashMap()
    @JvmField val queue: ArrayDeque<PlayerCommand> = ArrayDeque()

    fun lookupKey(binder: android.os.IBinder): PlayerCommand? = controllers[binder]

    fun removeEntry(controller: PlayerCommand) {
        controllers.values.remove(controller)
        queue.remove(controller)
    }

    fun enqueue(controller: PlayerCommand) {
        queue.add(controller)
    }
}
