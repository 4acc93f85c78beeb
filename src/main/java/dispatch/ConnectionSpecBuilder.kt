/*
 * Holds four loosely typed fields that different methods cast to different types: deliver a
 * session result on a handler, answer a query from indexes, record cipher-suite and TLS-version
 * names, or register a back-press callback on a fragment's activity. Session delivery needs
 * cipherSuites to be a SessionController and tlsVersions a SessionHolder; queries need a
 * LocalDocumentsSource and a DocumentIndexManager; the back callback needs a Fragment and an
 * OnBackPressedCallback. A field holding another type makes that method throw ClassCastException.
 * The query path runs queryWithIndexes, then collectMatchingDocuments, shouldFallBack and
 * appendRemaining in that order.
 */
package dispatch

import android.os.Handler
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import app.firebase.tasks.PipelineQuery
import app.firebase.tasks.QuerySpec
import app.firebase.tasks.RegularQuery
import androidx.activity.OnBackPressedCallback as BackCallback
import androidx.fragment.app.Fragment as ChipBorderSpec
import com.google.common.util.concurrent.FutureCallback
import compat.DispatchRunnable
import delivery.ResultDeliveryTask
import enums.ValueKindEnum
import indexing.DocumentIndexManager
import localstore.LocalDocumentsSource
import mediasession.SessionController
import mediasession.SessionCore
import mediasession.SessionHolder
import mediasession.SessionResult
import mediautil.FutureUtils
import model.IndexOffsetMark
import model.SnapshotVersionStamp
import model.StoredDocument
import sortedcollections.SortedMapTree
import sortedcollections.SortedSetTree

class ConnectionSpecBuilder() : FutureCallback<Any?> {
  @JvmField
  var cleartextTrafficAllowed: Boolean = false

  @JvmField
  var cipherSuites: Any? = null

  @JvmField
  var tlsVersions: Any? = null

  @JvmField
  var backPressEnabled: Boolean = false

  /**
   * Copies the four references from spec, so arrays or objects held in the fields are shared with
   * spec rather than cloned.
   */
  constructor(spec: ConnectionSettings) : this() {
    cleartextTrafficAllowed = spec.cleartextTrafficAllowed
    this.cipherSuites = spec.cipherSuites
    this.tlsVersions = spec.tlsVersions
    this.backPressEnabled = spec.backPressEnabled
  }

  /**
   * Reads the session's handler, builds a ResultDeliveryTask from the result, the two boolean
   * fields and the controller, and passes it to FutureUtils.postOrRun wrapped in a
   * DispatchRunnable with the session and controller.
   */
  override fun onSuccess(result: Any?) {
    val sessionResult = result as SessionResult
    val mediaPlayer: SessionCore = (tlsVersions as SessionHolder).session
    val handler: Handler = mediaPlayer.handler
    val controller = cipherSuites as SessionController
    val isHlsStream: Boolean = cleartextTrafficAllowed
    val authToSet: Boolean = backPressEnabled
    val deliveryTask = ResultDeliveryTask(this, sessionResult, isHlsStream, authToSet, controller)
    FutureUtils.postOrRun(handler, DispatchRunnable(mediaPlayer, controller, deliveryTask))
  }

  /**
   * A failed future is dropped: nothing is delivered and the throwable is not rethrown.
   */
  override fun onFailure(t: Throwable) {}

  /**
   * Returns null when indexes cannot serve the query: pipeline queries, queries matching all
   * documents, or an index type whose ordinal is 1.
   */
  fun queryWithIndexes(query: QuerySpec): SortedMapTree? {
    if (query is PipelineQuery) {
      com.facebook.imagepipeline.nativecode.b_2.q(
        "QueryEngine",
        "Skipping using indexes for pipelines.", 1
      )
      return null
    }

    if (query.coreQuery().matchesAllDocuments()) {
      return null
    }

    val target = query.coreQuery().toTarget()
    val status = (tlsVersions as DocumentIndexManager).getIndexType(target)
    if (ValueKindEnum.sameOrdinal(status, 1)) {
      return null
    }

    // With a limit and an index type of ordinal 2, the query is rebuilt with withLimit(-1L) as a
    // RegularQuery and the whole method runs again on it.
    if (query.coreQuery().hasLimit() && ValueKindEnum.sameOrdinal(
        status,
        2
      )
    ) {
      return queryWithIndexes(RegularQuery(query.coreQuery().withLimit(-1L)))
    }

    val matchingKeys = (tlsVersions as DocumentIndexManager).getDocumentsMatchingTarget(target)
    com.bumptech.glide.e_2.R(
      matchingKeys != null,
      "index manager must return results for partial and full indexes."
    )

    val indexedResults = (cipherSuites as LocalDocumentsSource).getDocuments(matchingKeys)
    // The offset's readTime is the snapshot version that shouldFallBack compares documents
    // against, and the full offset bounds the scan in appendRemaining.
    val offset = (tlsVersions as DocumentIndexManager).getMinOffset(target)
    val matchingResults = collectMatchingDocuments(query, indexedResults)

    // Falling back rebuilds the query with withLimit(-1L) and recurses, the same way as the
    // index-type case above.
    if (shouldFallBack(
        query,
        matchingKeys.size,
        matchingResults,
        offset.readTime
      )
    ) {
      return queryWithIndexes(RegularQuery(query.coreQuery().withLimit(-1L)))
    }

    val queryResult = appendRemaining(matchingResults, query, offset)
    return queryResult
  }

  /**
   * Starts from the documents that getDocumentsMatching returns after offset, then inserts each
   * indexed document under its key, so indexed entries are added after the scanned ones.
   */
  fun appendRemaining(
    indexedResults: SortedSetTree,
    query: QuerySpec,
    offset: IndexOffsetMark
  ): SortedMapTree {
    var remainingResults = (cipherSuites as LocalDocumentsSource).getDocumentsMatching(query, offset, null)

    // Add the indexed results to the remaining documents.
    for (document in indexedResults) {
      val entry = document as StoredDocument
      remainingResults = remainingResults.insert(entry.key, entry)
    }

    return remainingResults
  }

  companion object {

    @JvmStatic
    fun collectMatchingDocuments(
      query: QuerySpec,
      indexedResults: SortedMapTree
    ): SortedSetTree {
      // The set is ordered by the query's comparator, not by document key, and keeps only
      // documents that query.matches accepts.
      var orderedByKeyResults = SortedSetTree(
        emptyList(),
        query.comparator()
      )

      for (entry in indexedResults) {
        val value = (entry as Map.Entry<*, *>).value as StoredDocument
        if (query.matches(value)) {
          orderedByKeyResults = orderedByKeyResults.insert(value)
        }
      }

      return orderedByKeyResults
    }

    /**
     * True means the limited index result cannot be used as is. Example: with 10 indexed keys and
     * only 9 matching documents, the counts differ and the result is true.
     */
    @JvmStatic
    fun shouldFallBack(
      query: QuerySpec,
      indexedCount: Int,
      indexedResults: SortedSetTree,
      limboFreeSnapshotVersion: SnapshotVersionStamp
    ): Boolean {
      // For pipelines the answer depends only on whether any stage is named "limit".
      if (query is PipelineQuery) {
        return query.pipeline.stages().any { stage -> stage.name == "limit" }
      }

      if (!query.coreQuery().hasLimit()) {
        return false
      }

      val results = indexedResults.map
      if (indexedCount != results.size()) {
        return true
      }

      // With limitType 1 the boundary document is the last in comparator order, otherwise the
      // first.
      var orderBy: StoredDocument? =
        if (query.coreQuery().limitType == 1) results.maxKey() as StoredDocument? else results.minKey() as StoredDocument?
      if (orderBy == null) {
        return false
      }

      // A boundary document with pending writes, a document state of ordinal 2, or a version newer
      // than the offset's readTime forces the fallback.
      if (orderBy.hasPendingWrites()
        || ValueKindEnum.sameOrdinal(orderBy.documentState, 2)
      ) {
        return true
      }
      if (orderBy.version.compareTo(limboFreeSnapshotVersion) > 0) {
        return true
      }

      return false
    }
  }

  /**
   * Throws unless cleartextTrafficAllowed is true, then replaces cipherSuites with an array of
   * javaName strings; an empty argument list stores an empty array.
   */
  fun setCipherSuites(vararg cipherSuites: CipherSuiteSpec) {
    if (!cleartextTrafficAllowed) {
      throw IllegalStateException("no cipher suites for cleartext connections")
    }
    val names = arrayOfNulls<String>(cipherSuites.size)
    for (i in cipherSuites.indices) {
      names[i] = cipherSuites[i].javaName
    }
    this.cipherSuites = names
  }

  /**
   * Runs only while cleartextTrafficAllowed is false and backPressEnabled is true, and it sets the
   * flag to true even when the activity is null, so later calls do nothing.
   */
  fun registerBackCallback() {
    val fragment: Fragment = cipherSuites as ChipBorderSpec
    if (!cleartextTrafficAllowed && backPressEnabled) {
      val activity: ComponentActivity? = fragment.activity
      if (activity != null) {
        val onBackPressedDispatcher = activity.onBackPressedDispatcher
        onBackPressedDispatcher?.addCallback(fragment, tlsVersions as BackCallback)
      }
      cleartextTrafficAllowed = true
    }
  }

  /**
   * Same flag check as setCipherSuites, plus at least one version is required; stores the javaName
   * strings in place of the previous tlsVersions value.
   */
  fun setTlsVersions(vararg tlsVersions: TlsVersionSpec) {
    if (!cleartextTrafficAllowed) {
      throw IllegalStateException("no TLS versions for cleartext connections")
    }
    require(tlsVersions.isNotEmpty()) { "At least one TlsVersion is required" }
    val names = arrayOfNulls<String>(tlsVersions.size)
    for (i in tlsVersions.indices) {
      names[i] = tlsVersions[i].javaName
    }
    this.tlsVersions = names
  }
}
