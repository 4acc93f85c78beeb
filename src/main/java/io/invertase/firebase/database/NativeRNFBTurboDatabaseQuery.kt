/*
 * Lets JS read a Realtime Database query once, or listen to it until told to stop. once builds the
 * query at once and resolves with a snapshot map. on stores the registration key in a shared map,
 * builds the query reference on the main thread, and then a attaches a view to the database's repo
 * that posts each matching change to JS through EventBus. off removes the key and the view, and a
 * checks the shared map both before and after attaching, so an off that arrives in between still
 * ends the listener. Snapshots are turned into plain maps whose children follow the query's sorted
 * order.
 */
package io.invertase.firebase.database

import app.media.codec.Path
import app.tasks2.DispatchCallable
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import emitter.EventBus
import events.NativeEvent
import snapshot.IndexedNode
import snapshot.TreeNode
import tasks.CompletionHandler
import view.QueryParams
import view.QuerySpec

/**
 * React Native Firebase's Realtime Database query module: `once` reads a query's result, `on`
 * registers a listener (its events come as `database_sync_event`), `off` ends it. A query is a path
 * with modifiers: orderByKey / orderByValue / orderByChild(key) and limitToFirst / limitToLast(value).
 */
class NativeRNFBTurboDatabaseQuery(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    init {
        // Hands the shared EventBus this React context before any listener can post SyncEvents
        // through it.
        EventBus.instance.attach(reactContext)
    }

    override fun getName(): String = "NativeRNFBTurboDatabaseQuery"

    /**
     * The query is built here through b and answered from database.repo.run, without the
     * main-thread step that on takes.
     */
    fun once(appName: String, dbURL: String, path: String, modifiers: ReadableArray, eventType: String, promise: Promise) {
        val database = fd.FirebaseDatabase.getInstance(appName, dbURL)
        val query = withModifiers(b(dbURL, database, path) as QuerySpec, modifiers)
        // The snapshot map is converted to a native map for the bridge; its key is the last
        // segment of the query's path.
        promise.resolve(Arguments.makeNativeMap(snapshotMap(database.repo.run(query), query.path)))
    }

    /** props: {key, path, modifiers, eventType, registration: {eventRegistrationKey}}. */
    fun on(appName: String, dbURL: String, props: ReadableMap) {
        val database = fd.FirebaseDatabase.getInstance(appName, dbURL)
        // Stored before the reference is built, so a, which runs later, can tell whether off has
        // already come; nothing is stored when props carry no key.
        props.getMap("registration")?.getString("eventRegistrationKey")?.let { synchronized(registrations) { registrations[it] = database } }
        // Builds the reference on the main thread and continues in a once it is ready; props
        // travel with the handler because a is static.
        Tasks.call(TaskExecutors.MAIN_THREAD, DispatchCallable(dbURL, database, props.getString("path"), 5))
            .addOnCompleteListener(CompletionHandler(appName, dbURL, props, 2))
    }

    fun off(queryKey: String, eventRegistrationKey: String) {
        // Removing the key under the lock is what a checks, so an off before or during a's attach
        // still stops the listener; a view is removed only when a database was registered under
        // the key.
        synchronized(registrations) { registrations.remove(eventRegistrationKey) }?.repo?.removeView(eventRegistrationKey)
    }

    /** A listener's event, as JS's database_sync_event. */
    private class SyncEvent(private val body: Map<String, Any?>) : NativeEvent {
        /**
         * The event name JS subscribes to for listener events.
         */
        override val eventName = "database_sync_event"

        /**
         * The body is converted to a native map each time the event is sent.
         */
        override fun toMap() = Arguments.makeNativeMap(body)
    }

    companion object {
        /**
         * Shared by all module instances and used from the JS thread (on, off) and the main thread
         * (a), so every access holds its lock.
         */
        private val registrations = HashMap<String, fd.FirebaseDatabase>()

        /** The query reference for [path] is ready (CompletionHandler kind 2): its listener is registered. */
        @JvmStatic
        fun a(appName: String, dbURL: String, props: ReadableMap, task: Task<*>) {
            // Looked up again from appName and dbURL, because a is static and gets only what the
            // handler carried.
            val database = fd.FirebaseDatabase.getInstance(appName, dbURL)
            // Modifiers are applied to the ready reference here, so the listener uses the same
            // ordering and limits that once would.
            val query = withModifiers(task.result as QuerySpec, props.getArray("modifiers"))
            val registration = props.getMap("registration")!!
            val key = registration.getString("eventRegistrationKey")!!
            val eventType = props.getString("eventType")!!
            // If off removed the key while the reference was being built, no view is attached at
            // all.
            if (synchronized(registrations) { !registrations.containsKey(key) }) return
            // For value, one event carries the whole snapshot and no previous name. Otherwise
            // there is one event per change whose type code maps to the requested eventType (for
            // example, code 2 for child_added). Each such event carries the child's snapshot at
            // the query path plus its key, and the name of the child sorted just before it.
            database.repo.addView(key, query) { snapshot, changes ->
                val events = if (eventType == "value") listOf(snapshotMap(snapshot, query.path) to null)
                else changes.filter { CHANGE_TYPES[it.eventType] == eventType }
                    .map { snapshotMap(it.indexedNode, query.path.child(Path(listOf(it.childKey!!.key)))) to previousName(snapshot, it.childKey.key) }
                // Each event is posted separately, so one callback can send several child events
                // in the order of the changes list.
                for ((data, previous) in events) {
                    // The JS side matches events by key and registration, so both are echoed back
                    // from props.
                    EventBus.instance.post(SyncEvent(mapOf(
                        "key" to props.getString("key"),
                        "eventType" to eventType,
                        "registration" to registration.toHashMap(),
                        "data" to mapOf("snapshot" to data, "previousChildName" to previous),
                    )))
                }
            }
            // Second check after attaching: an off that ran between the first check and addView
            // found no view to remove yet, so the view is removed here.
            if (synchronized(registrations) { !registrations.containsKey(key) }) database.repo.removeView(key)
        }

        /** A query reference for [path] (DispatchCallable kind 5). */
        @JvmStatic
        fun b(service: String, database: fd.FirebaseDatabase, path: String): Any? = QuerySpec(Path(path), QueryParams(emptyMap()))

        /**
         * Change type codes mapped to JS event names; a code missing here maps to null and never
         * matches, so such changes send nothing.
         */
        private val CHANGE_TYPES = mapOf(1 to "child_removed", 2 to "child_added", 4 to "child_changed")

        /**
         * Builds fresh params from the modifiers alone, keeping the query's path and dropping its
         * old params. Later modifiers of the same kind overwrite earlier ones, and unknown names
         * are ignored. For example, orderByChild age then limitToLast 3 gives {i: age, l: 3, vf:
         * r}.
         */
        private fun withModifiers(query: QuerySpec, modifiers: ReadableArray?): QuerySpec {
            val params = LinkedHashMap<String, Any?>()
            // A null array gives zero iterations and so an empty params map.
            for (i in 0 until (modifiers?.size() ?: 0)) {
                val modifier = modifiers!!.getMap(i)!!
                when (modifier.getString("name")) {
                    "orderByKey" -> params["i"] = ".key"
                    "orderByValue" -> params["i"] = ".value"
                    "orderByChild" -> params["i"] = modifier.getString("key")
                    "limitToFirst" -> params["l"] = modifier.getInt("value").also { params["vf"] = "l" }
                    "limitToLast" -> params["l"] = modifier.getInt("value").also { params["vf"] = "r" }
                }
            }
            return QuerySpec(query.path, QueryParams(params))
        }

        private fun previousName(snapshot: IndexedNode, key: String): String? {
            val names = snapshot.sortedChildren().map { it.name.key }
            // With sorted children a, b, c, key c gives b; the first child looks up index -1 and a
            // missing key looks up -2, and both give null.
            return names.getOrNull(names.indexOf(key) - 1)
        }

        /** A snapshot as JS reads it: key, exists, value, childKeys in the query's order, priority. */
        private fun snapshotMap(snapshot: IndexedNode, path: Path): Map<String, Any?> {
            // Sorted once and used for both value and childKeys, so the two list children in the
            // same order.
            val children = snapshot.sortedChildren()
            // key is null for the root path; value is the leaf's value for a leaf, null for an
            // empty node, and otherwise an ordered map of children converted by toJs; exists is
            // false only for an empty node.
            return mapOf(
                "key" to path.asList().lastOrNull(),
                "exists" to !snapshot.node.isEmpty(),
                "value" to if (snapshot.node.isLeafNode()) snapshot.node.value else if (snapshot.node.isEmpty()) null
                    else children.associateTo(LinkedHashMap()) { it.name.key to toJs(it.node) },
                "childKeys" to children.map { it.name.key },
                "priority" to null,
            )
        }

        /**
         * Recursive: leaves and empty nodes give their value, and other nodes give a LinkedHashMap
         * keyed by child name in the node's own iteration order.
         */
        private fun toJs(node: TreeNode): Any? =
            if (node.isLeafNode() || node.isEmpty()) node.value else node.associateTo(LinkedHashMap()) { it.name.key to toJs(it.node) }
    }
}
