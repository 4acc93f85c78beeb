package app.crashdata

import app.ads.AdRequestTask
import app.crashworkers.TaskRunner
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicMarkableReference

/** Crashlytics' string limits. */
object StringSanitizer {
    /** [value] trimmed and cut to [maxLength] characters (null stays null). */
    @JvmStatic
    fun truncate(maxLength: Int, value: String?): String? {
        val trimmed = value?.trim() ?: return null
        return if (trimmed.length > maxLength) trimmed.substring(0, maxLength) else trimmed
    }
}

/** A non-fatal event's session, time (s) and custom attributes. */
class NonFatalEvent(@JvmField val sessionId: String, @JvmField val timestampSeconds: Long, @JvmField val attributes: Map<String, String>)

/**
 * The user data of Crashlytics' sessions: the user id ([marked], marked while not yet written) and the
 * file it is written to on [taskRunner] (AdRequestTask 21).
 */
class UserStore(@JvmField val file: File, @JvmField val taskRunner: TaskRunner) {
    @JvmField
    val marked = AtomicMarkableReference<String?>(null, false)

    /** Writes the user id if it changed since it was last written. */
    fun writeIfMarked() {
        val userId: String?
        synchronized(marked) {
            if (!marked.isMarked) return
            userId = marked.reference
            marked.set(userId, false)
        }
        file.parentFile?.mkdirs()
        file.writeText(JSONObject().put("userId", userId ?: JSONObject.NULL).toString())
    }
}

/** Writes each session's keys to `<root>/<session>/keys` as a JSON array (SwitchRunnable 21). */
class SessionWriter(@JvmField val root: File) {
    fun writeKeys(sessionId: String, keys: List<*>) {
        val dir = File(root, sessionId).apply { mkdirs() }
        File(dir, "keys").writeText(JSONArray(keys).toString())
    }
}

/** Writes events to `<root>/<session>/events/<n>` as JSON: type, time, thread and the throwable's stack. */
class EventPersistence(@JvmField val root: File) {
    private val count = AtomicInteger()

    fun persist(throwable: Throwable, thread: Thread, type: String, event: NonFatalEvent, includeAllThreads: Boolean) {
        val dir = File(root, event.sessionId + "/events").apply { mkdirs() }
        val json = JSONObject()
            .put("type", type)
            .put("timestamp", event.timestampSeconds)
            .put("thread", thread.name)
            .put("exception", throwable.javaClass.name)
            .put("message", throwable.message ?: JSONObject.NULL)
            .put("frames", JSONArray(throwable.stackTrace.map { it.toString() }))
            .put("attributes", JSONObject(event.attributes))
        File(dir, String.format("%010d", count.getAndIncrement())).writeText(json.toString())
    }
}
