/*
 * Drives the Firestore turbo modules the way JS would: it calls their methods with bridge maps,
 * bridge arrays and a recording promise, then reads results back through the same modules or the
 * registry. Each test uses its own database name, so settings, emulator state and stored documents
 * don't carry from one test to the next. Reads settle off the calling thread, so every promised
 * call goes through call, which polls until the promise settles. Transaction progress is followed
 * by counting the transaction events the React context emitted. The setup must run first, because
 * it starts the app and takes the modules from the live React context.
 */
package io.invertase.firebase.firestore

import app.cache.TypedHolder
import app.expr.ValueFunction
import app.firestore.pipeline.FirestoreRegistry
import app.model.ResourcePath
import com.aitomochatapp.Launch
import com.aitomochatapp.MainApplication
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.RecordingPromise
import com.facebook.react.runtime.ReactHostImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import firestoreapi.CollectionRef
import firestoreapi.PipelineResult
import proto.values.ValueConstants
import stages.CollectionSourceOptions
import stages.Expression
import stages.LimitStage
import stages.Ordering
import stages.SortDirection
import stages.SortStage
import stages.StageOptions
import stages.WhereStage

/** JS reads and writes Firestore through React Native Firebase's modules on the app's React host. */
@RunWith(RobolectricTestRunner::class)
class FirestoreModulesTest {
    /**
     * The default app name; every call below passes it, with a per-test database name beside it.
     */
    private val app = "[DEFAULT]"
    private lateinit var context: ReactContext
    private lateinit var firestore: NativeRNFBTurboFirestore
    private lateinit var collection: NativeRNFBTurboFirestoreCollection
    private lateinit var document: NativeRNFBTurboFirestoreDocument

    @Before
    fun start() {
        val activity = Launch.start().get()
        // The React context exists only once the launched activity's host has started, hence the
        // non-null assertion; the emitted events are read from it later.
        context = ((activity.application as MainApplication).reactHostLazy.value as ReactHostImpl).currentReactContext!!
        firestore = context.getNativeModule(NativeRNFBTurboFirestore::class.java)!!
        collection = context.getNativeModule(NativeRNFBTurboFirestoreCollection::class.java)!!
        document = context.getNativeModule(NativeRNFBTurboFirestoreDocument::class.java)!!
    }

    /**
     * Builds a bridge map from Kotlin pairs, so nested lists and maps are converted along with it.
     */
    private fun js(vararg pairs: Pair<String, Any?>) = Arguments.makeNativeMap(mapOf(*pairs))

    /**
     * Converts the items by wrapping them in a one-key map and reading the array back out, so any
     * maps among the items arrive as bridge maps too.
     */
    private fun jsArray(vararg items: Any?): ReadableArray = js("a" to listOf(*items)).getArray("a")!!

    /** Calls a module function and waits until its promise is settled (reads run off the calling thread). */
    private fun call(block: (RecordingPromise) -> Unit): RecordingPromise = RecordingPromise().also(block).also { promise -> waitFor("a settled promise") { promise.isSettled } }

    /**
     * Returns the document's data only when the result reports exists; a missing document gives
     * null, so a caller's !! fails when an expected write did not happen.
     */
    private fun get(db: String, path: String): ReadableMap? =
        (call { document.documentGet(app, db, path, js(), it) }.result as ReadableMap).takeIf { it.getBoolean("exists") }?.getMap("data")

    @Test
    fun savedSettingsApplyOnFirstUseAndATooSmallCacheIsRefused() {
        // 1000 bytes is below the 1048576-byte minimum; the setting call itself is not checked,
        // and it is the first read on small that is rejected.
        call { firestore.settings(app, "small", js("cacheSizeBytes" to 1000.0), it) }
        val refused = call { document.documentGet(app, "small", "a/b", js(), it) }
        assertEquals("Cache size must be set to at least 1048576 bytes", refused.errorMessage)

        // -1 passes the size check. The read on the next line comes before the registry lookup
        // because this test claims that saved settings apply on first use.
        call { firestore.settings(app, "hosted", js("host" to "localhost:9000", "ssl" to false, "cacheSizeBytes" to -1.0), it) }
        get("hosted", "a/b")
        val settings = FirestoreRegistry.getInstance(app, "hosted").k
        assertEquals("localhost:9000", settings.host)
        assertFalse(settings.sslEnabled)
        assertEquals(-1L, settings.cacheSizeBytes)
    }

    @Test
    fun theEmulatorIsSetOnlyBeforeTheFirstRead() {
        // No read has touched emulated yet, so useEmulator settles and the instance's host becomes
        // host:port, here localhost:8080.
        assertTrue(call { firestore.useEmulator(app, "emulated", "localhost", 8080, it) }.isSettled)
        assertEquals("localhost:8080", FirestoreRegistry.getInstance(app, "emulated").k.host)

        get("started", "a/b")
        val refused = call { firestore.useEmulator(app, "started", "localhost", 8080, it) }
        assertEquals("Cannot call useEmulator() after instance has already been initialized.", refused.errorMessage)
    }

    @Test
    fun setsReadsAndBatchesDocuments() {
        // Numbers cross the bridge as doubles, which is why age is 30.0 and is read back with
        // getDouble.
        call { document.documentSet(app, "docs", "users/ann", js("name" to "Ann", "age" to 30.0), js(), it) }
        assertEquals("Ann", get("docs", "users/ann")!!.getString("name"))

        // The batch holds a SET of a new document and an UPDATE of ann; only the SET carries an
        // options entry.
        val batch = call {
            document.documentBatch(app, "docs", jsArray(
                mapOf("type" to "SET", "path" to "users/bob", "data" to mapOf("name" to "Bob"), "options" to mapOf<String, Any?>()),
                mapOf("type" to "UPDATE", "path" to "users/ann", "data" to mapOf("age" to 31.0)),
            ), it)
        }
        assertTrue(batch.isSettled && !batch.isRejected)
        assertEquals("Bob", get("docs", "users/bob")!!.getString("name"))
        assertEquals(31.0, get("docs", "users/ann")!!.getDouble("age"), 0.0)
        // The update changed only age, so name is still Ann from the first set.
        assertEquals("Ann", get("docs", "users/ann")!!.getString("name"))
        // With source cache the local copy is read and metadata fromCache is true; a document
        // never written (users/cy) comes back with exists false rather than an error.
        val cached = call { document.documentGet(app, "docs", "users/ann", js("source" to "cache"), it) }.result as ReadableMap
        assertEquals(31.0, cached.getMap("data")!!.getDouble("age"), 0.0)
        assertTrue(cached.getMap("metadata")!!.getBoolean("fromCache"))
        assertFalse((call { document.documentGet(app, "docs", "users/cy", js("source" to "cache"), it) }.result as ReadableMap).getBoolean("exists"))

        // Updating a document that doesn't exist is rejected with the not-found code, unlike set.
        val missing = call { document.documentUpdate(app, "docs", "users/cy", js("age" to 1.0), it) }
        assertEquals("firestore/not-found", missing.errorCode)
    }

    @Test
    fun queriesFilterOrderAndLimitFromCacheAndServer() {
        // Worked example: the filter population > 10 keeps b 50, c 20 and d 40; descending order
        // gives b, d, c; limit 2 leaves b then d. other/e is outside cities, so its 99 never
        // appears.
        for ((name, population) in listOf("a" to 5.0, "b" to 50.0, "c" to 20.0, "d" to 40.0)) {
            call { document.documentSet(app, "query", "cities/$name", js("population" to population), js(), it) }
        }
        call { document.documentSet(app, "query", "other/e", js("population" to 99.0), js(), it) }
        val filters = jsArray(mapOf("fieldPath" to "population", "operator" to "GREATER_THAN", "value" to 10.0))
        val orders = jsArray(mapOf("fieldPath" to "population", "direction" to "DESCENDING"))
        // The same query runs against both sources and must return the same two documents; only
        // metadata fromCache differs.
        for (source in listOf("cache", "server")) {
            val result = call {
                collection.collectionGet(app, "query", "cities", "collection", filters, orders, js("limit" to 2.0), js("source" to source), it)
            }.result as ReadableMap
            val paths = result.getArray("documents")!!.toArrayList().map { (it as Map<*, *>)["path"] }
            assertEquals(listOf("cities/b", "cities/d"), paths)
            assertEquals(50.0, ((result.getArray("documents")!!.toArrayList()[0] as Map<*, *>)["data"] as Map<*, *>)["population"])
            assertEquals(source == "cache", result.getMap("metadata")!!.getBoolean("fromCache"))
        }

        // limitToLast with an empty orders array is refused with this message.
        val last = call { collection.collectionGet(app, "query", "cities", "collection", jsArray(), jsArray(), js("limitToLast" to 1.0), js(), it) }
        assertEquals("limitToLast() queries require specifying at least one orderBy() clause", last.errorMessage)
        // A collectionGroup id containing a slash is refused.
        val group = call { collection.collectionGet(app, "query", "a/b", "collectionGroup", jsArray(), jsArray(), js(), js(), it) }
        assertEquals("Invalid collectionId 'a/b'. Collection IDs must not contain '/'.", group.errorMessage)
    }

    @Test
    fun aTransactionReadsThenWrites() {
        call { document.documentSet(app, "tx", "counters/c", js("n" to 1.0), js(), it) }
        val transactions = context.getNativeModule(NativeRNFBTurboFirestoreTransaction::class.java)!!
        // Id 7 names this transaction in every later call; the first update event means it is
        // ready for reads and for the buffer.
        transactions.transactionBegin(app, "tx", 7)
        awaitEvent("update")

        val read = call { transactions.transactionGetDocument(app, "tx", 7, "counters/c", it) }
        val n = (read.result as ReadableMap).getMap("data")!!.getDouble("n")
        // The buffer writes the value read plus one, so 1 becomes 2 once the complete event has
        // arrived.
        transactions.transactionApplyBuffer(app, "tx", 7, jsArray(mapOf("type" to "UPDATE", "path" to "counters/c", "data" to mapOf("n" to n + 1))))
        awaitEvent("complete")
        assertEquals(2.0, get("tx", "counters/c")!!.getDouble("n"), 0.0)
    }

    @Test
    fun aTransactionWhoseReadChangedRunsAgain() {
        call { document.documentSet(app, "retry", "counters/c", js("n" to 1.0), js(), it) }
        val transactions = context.getNativeModule(NativeRNFBTurboFirestoreTransaction::class.java)!!
        transactions.transactionBegin(app, "retry", 8)
        awaitEvent("update")
        call { transactions.transactionGetDocument(app, "retry", 8, "counters/c", it) }
        // A write outside the transaction, between its read and its buffer, changes n to 10, so
        // the buffer's n = 2 is not what is stored and the transaction runs again.
        call { document.documentSet(app, "retry", "counters/c", js("n" to 10.0), js(), it) }
        transactions.transactionApplyBuffer(app, "retry", 8, jsArray(mapOf("type" to "UPDATE", "path" to "counters/c", "data" to mapOf("n" to 2.0))))

        // A second update event marks the rerun; reading again sees 10, the buffer writes 11, and
        // 11 is what remains stored.
        awaitEvent("update", 2)
        val n = (call { transactions.transactionGetDocument(app, "retry", 8, "counters/c", it) }.result as ReadableMap).getMap("data")!!.getDouble("n")
        transactions.transactionApplyBuffer(app, "retry", 8, jsArray(mapOf("type" to "UPDATE", "path" to "counters/c", "data" to mapOf("n" to n + 1))))
        awaitEvent("complete")
        assertEquals(11.0, get("retry", "counters/c")!!.getDouble("n"), 0.0)
    }

    @Test
    fun aPipelineRunsOverTheStoredDocumentsWithTheEvaluatorsFunctions() {
        val people = mapOf("a" to js("name" to "Bo", "born" to 0.0), "b" to js("name" to "al", "born" to 60.0), "c" to js("name" to "Ann", "born" to 86400.0),
            "d" to js("name" to "Christina", "born" to 253402300800.0), "e" to js("name" to "Dee"))
        // people gets five documents; pets/f lies in another collection and must not appear in the
        // result.
        people.forEach { (id, data) -> call { document.documentSet(app, "pipe", "people/$id", data, js(), it) } }
        call { document.documentSet(app, "pipe", "pets/f", js("name" to "Ace", "born" to 1.0), js(), it) }

        // people where exists(unixSecondsToTimestamp(born)), sorted by charLength(name) desc, toUpper(name), limit 2
        val instance = FirestoreRegistry.getInstance(app, "pipe")
        // The pipeline is built directly on the registry instance rather than through a module,
        // with the people collection as its source.
        val pipeline = TypedHolder(instance).collection(CollectionRef(instance, core.Query(ResourcePath.fromString("people"), null)), CollectionSourceOptions(StageOptions.DEFAULT))
        val name = Expression("name")
        pipeline.stages += WhereStage(Expression(ValueFunction(ValueFunction(Expression("born"), 19), 8)), StageOptions.DEFAULT)
        // Ties on the first ordering fall to the second, ascending, which is why al (b) precedes
        // Bo (a) at length 2: upper-cased, AL sorts before BO, though a lowercase a would sort
        // after B.
        pipeline.stages += SortStage(arrayOf(Ordering(Expression(ValueConstants.kindB(name)), SortDirection.DESCENDING), Ordering(Expression(ValueConstants.kindF(name)), SortDirection.ASCENDING)), StageOptions.DEFAULT)
        pipeline.stages += LimitStage(2, StageOptions.DEFAULT)
        // Worked example under the ordering described above: d's Christina (9 characters) would
        // lead, and e's Dee (3) would follow Ann ahead of al, so the expected c then b requires
        // the where stage to drop d and e.
        assertEquals(listOf("people/c", "people/b"), pipeline.execute().results.map { (it as PipelineResult).path.toString() })
    }

    /**
     * Counts transaction events whose body type matches, holding the list's lock while counting
     * because events may be added while the test waits; count lets a test wait for a rerun's
     * second update.
     */
    private fun awaitEvent(type: String, count: Int = 1) = waitFor("$count $type event(s)") {
        synchronized(context.emittedEvents) {
            context.emittedEvents.count { it.first == NativeRNFBTurboFirestoreTransaction.EVENT && ((it.second as ReadableMap).getMap("body"))!!.getString("type") == type }
        } >= count
    }

    /**
     * Polls every 10 ms for up to 5 seconds, then fails with an AssertionError naming what never
     * happened.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!done()) {
            if (System.currentTimeMillis() > until) throw AssertionError("no $what")
            Thread.sleep(10)
        }
    }
}
