/*
 * Gathers unrelated static helpers in the companion of an abstract class whose subclasses supply
 * set, count, handler, cache-path and size operations. The helpers include Guava-style
 * precondition checks that throw with formatted messages, and arithmetic on 64-bit longs that pack
 * two 32-bit halves. They also estimate the size of trees of sd nodes, and rewrite filters by
 * expanding IN filters and bringing them to disjunctive normal form, with simplifyFilter,
 * combineFilters and distributeAndFilter calling one another recursively. Other helpers build
 * coroutine channels, compose date range pickers around one remembered DateRangePickerStateImpl,
 * reap old updates and their asset files, and post DRM requests with manual redirects. webpLoaded
 * and contextRef are the mutable fields; only webpLoaded is touched here, and only inside the
 * synchronized loader.
 */
package com.facebook.imagepipeline.nativecode

import B0.RememberComposableLambda
import Bk.PackageFragmentProviderOptimized
import Ce.RememberedCallback
import app.compose.lambda.BridgeActionCoroutine
import H6.m0_2
import Hd.FilterOperator
import Hd.FieldFilter
import Hd.Filter
import Hd.InFilter
import Ii.DateRangePickerContent
import Ii.DateRangeDismissButtonContent
import Ii.DateRangeDialogPickerContent
import Ii.ExpoUiModifiers
import L6.LoadFailure
import app.ads.Logger2
import Ri.UpdatesFileChecks
import app.adapter.ShapeAdapter
import content.ContentScope
import entity.UpdateEntity
import entity.UpdateStatus
import selection.SelectionPolicies
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.util.Log
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSourceInputStream
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.StatsDataSource
import androidx.media3.exoplayer.drm.MediaDrmCallbackException
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextLayoutResult
import com.bumptech.glide.e_2
import com.facebook.react.uimanager.A_2
import com.github.penfeizhou.animation.io.Reader
import com.google.common.util.concurrent.E_2
import expo.modules.ui.DateRangePickerDialogProps
import expo.modules.ui.DateRangePickerProps
import expo.modules.ui.SelectableDatesRecord
import expo.modules.ui.Variant
import expo.modules.updates.db.UpdatesDatabase
import h3.DrmResponse
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Date
import kotlinx.coroutines.channels.BufferOverflow
import of.ScreenFragment
import om.ObjectIdentifier
import app.ui.support.ContentColorLocal
import app.ui.support.DatePickerContainerColor
import app.ui.support.DatePickerDialogs
import app.ui.support.DateRangePickerStateImpl
import org.aomedia.avif.android.AvifDecoder
import org.json.JSONArray
import org.json.JSONException
import pd.d_2
import androidx.compose.runtime.Composer
import app.internal.LaunchedEffectImpl
import app.internal.A
import app.internal.L
import app.internal.R
import app.internal.X
import app.internal.Y
import app.internal.d
import app.internal.f
import app.internal.h
import app.internal.h0
import app.internal.j
import app.internal.p
import app.internal.r
import rk.Ranges
import sd.LongNode
import sd.LeafNode
import sd.NamedNode
import sd.Node
import tm.Digest

/**
 * Subclasses must implement six abstract operations. accepts is the only overridable member with a
 * body, and it accepts every value unless overridden. All helpers live in the companion and are
 * exposed as JVM statics, so they need no instance.
 */
abstract class c_2 {
    constructor()

    /**
     * Behaves like the no-argument constructor; the Int argument is ignored.
     */
    constructor(unused: Int)

    open fun accepts(value: m0_2): Boolean {
        return true
    }

    abstract fun applySet(future: E_2, set: Set<*>)

    abstract fun countFor(future: E_2): Int

    abstract fun handleNamed(context: Context, name: String, data: Zf.NotificationData, options: C5.HandlerOptions, response: g5.LoadResponse)

    abstract fun handle(context: Context, data: Zf.NotificationData, options: C5.HandlerOptions, response: g5.LoadResponse)

    abstract fun setCachePath(cachePath: String)

    abstract fun setMaxSize(maxSize: Int)

    companion object {
        /** Guava's checkState: throws IllegalStateException when [expression] is false. */
        @JvmStatic
        fun D(expression: Boolean) {
            check(expression)
        }

        /** Compose's Offset.round(): a packed float offset to a packed int offset. */
        @JvmStatic
        fun n0(packedOffset: Long): Long {
            // The high 32 bits hold x's float bits and the low 32 bits hold y's. Each half is
            // rounded with Math.round(Float) and repacked: x 1.5f and y -2.5f round to 2 and -2,
            // giving (2 shl 32) or 0xFFFFFFFE.
            val x = Math.round(Float.fromBits((packedOffset shr 32).toInt())).toLong()
            val y = Math.round(Float.fromBits(packedOffset.toInt())).toLong()
            // Masking y to 32 bits keeps a negative y from sign-extending over the x half.
            return (x shl 32) or (y and 0xffffffffL)
        }

        // Set to true by loadWebpNative only after the native load call returns, and read and
        // written only inside that synchronized method.
        @JvmField
        var webpLoaded = false

        @JvmField
        var contextRef: WeakReference<*>? = null

        // The method is synchronized on the companion, so concurrent first calls run
        // M9.a_2.M("static-webp") once. The flag is set only after that call returns, so if the
        // call throws, the next call tries again.
        @JvmStatic
        @Synchronized
        fun loadWebpNative() {
            if (!webpLoaded) {
                M9.a_2.M("static-webp")
                webpLoaded = true
            }
        }

        // Arrays of different length are unequal at once. Otherwise every position is compared
        // from last to first and the results are ANDed, with no early exit on the first mismatch.
        // Two empty arrays are equal.
        @JvmStatic
        fun intArraysEqual(arr1: IntArray, arr2: IntArray): Boolean {
            if (arr1.size != arr2.size) {
                return false
            }

            var i = arr1.size - 1
            var result = true
            while (i >= 0) {
                result = result and (arr1[i] == arr2[i])
                i--
            }
            return result
        }

        @JvmStatic
        fun longsEqual(left: Long, right: Long): Boolean {
            return left == right
        }

        // Recurses through node.a, which is cast to LeafNode, so each nested level adds 24 plus
        // its own value cost. A leaf type other than the four listed throws
        // IllegalArgumentException.
        @JvmStatic
        fun estimateNodeSize(node: LeafNode): Long {
            // Per-leaf cost is 8 for LongNode and DoubleNode, 4 for BooleanNode, and string length plus 2 for StringNode, so
            // a v_2 holding "abc" costs 5.
            val valueSize: Long =
                when (node) {
                    is LongNode -> 8L
                    is sd.DoubleNode -> 8L
                    is sd.BooleanNode -> 4L
                    is sd.StringNode -> node.c.length + 2L
                    else -> throw IllegalArgumentException("Unknown leaf node type: " + node.javaClass)
                }

            // A non-empty node.a adds its own estimate plus 24: the "abc" leaf with a LongNode in
            // node.a costs 8 + 5 + 24 = 37.
            return if (node.a.isEmpty()) {
                valueSize
            } else {
                estimateNodeSize(node.a as LeafNode) + (valueSize + 24L)
            }
        }

        // An empty node costs 4. When snapshot.x0() is true the node is cast to LeafNode and
        // priced by estimateNodeSize. Any other node must pass the sd.ChildrenNode hard assertion
        // before its entries are summed recursively.
        @JvmStatic
        fun estimateTreeSize(snapshot: Node): Long {
            if (snapshot.isEmpty()) {
                return 4L
            }
            if (snapshot.x0()) {
                return estimateNodeSize(snapshot as LeafNode)
            }
            // The failure text is concatenated before nd.HardAssert.b is called, even when the
            // ChildrenNode test passes.
            nd.HardAssert.b("Unexpected node type: " + snapshot.javaClass, snapshot is sd.ChildrenNode)
            // Starts at 1 and adds key length plus 4 plus the child's size for each entry.
            // Children "a" and "bc", each holding a LongNode leaf, give 1 + (1 + 4 + 8) + (2 + 4 + 8)
            // = 28.
            var size = 1L
            val iterator = snapshot.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next() as NamedNode
                size = size + entry.a.a.length + 4L + estimateTreeSize(entry.b)
            }
            // A non-empty priority adds its leaf estimate plus 12. The 28-byte example above with
            // a LongNode priority becomes 8 + 28 + 12 = 48.
            if (!snapshot.priority.isEmpty()) {
                return estimateNodeSize(snapshot.priority as LeafNode) + (size + 12L)
            }
            return size
        }

        // Walks the tree the same way estimateTreeSize does. An empty node counts 0, a node with
        // x0() true counts 1, and children add up their counts, so children "a" (a leaf) and "b"
        // (two leaf children) give 1 + 2 = 3. Priorities are not counted.
        @JvmStatic
        fun countLeafNodes(snapshot: Node): Int {
            if (snapshot.isEmpty()) {
                return 0
            }
            if (snapshot.x0()) {
                return 1
            }
            nd.HardAssert.b("Unexpected node type: " + snapshot.javaClass, snapshot is sd.ChildrenNode)
            var count = 0
            val iterator = snapshot.iterator()
            while (iterator.hasNext()) {
                count += countLeafNodes((iterator.next() as NamedNode).b)
            }
            return count
        }

        // Three shapes are accepted: a lone FieldFilter; a composite with no composite sub-filter
        // for which f() is true; and an operator-2 composite whose sub-filters are each a
        // FieldFilter or such a flat f() composite. An operator-2 composite with a sub-filter that
        // nests a further composite returns false, as does every other shape.
        @JvmStatic
        fun isDnfForm(filter: Filter): Boolean {
            if (filter is FieldFilter) {
                return true
            }
            val isComposite = filter is Hd.CompositeFilter
            if (isComposite) {
                // A conjunction of field filters only.
                val compFilter = filter as Hd.CompositeFilter
                var hasCompositeSubfilter = false
                for (subfilter in compFilter.a) {
                    if (subfilter is Hd.CompositeFilter) {
                        hasCompositeSubfilter = true
                        break
                    }
                }
                if (!hasCompositeSubfilter && compFilter.f()) {
                    return true
                }
            }
            if (isComposite) {
                val compFilter = filter as Hd.CompositeFilter
                // A disjunction whose sub-filters are field filters or flat conjunctions.
                if (compFilter.b == 2) {
                    for (subfilter in Collections.unmodifiableList(compFilter.a)) {
                        if (subfilter !is FieldFilter) {
                            if (subfilter is Hd.CompositeFilter) {
                                var hasNestedComposite = false
                                for (andSub in subfilter.a) {
                                    if (andSub is Hd.CompositeFilter) {
                                        hasNestedComposite = true
                                        break
                                    }
                                }
                                if (!hasNestedComposite && subfilter.f()) {
                                    continue
                                }
                            }
                            return false
                        }
                    }
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isPackageFragmentsEmpty(provider: PackageFragmentProviderOptimized, fqName: al.FqName): Boolean {
            if (provider != null) {
                return provider.b(fqName)
            }
            return getPackageFragments(provider, fqName).isEmpty()
        }

        @JvmStatic
        fun appendPackageFragments(provider: PackageFragmentProviderOptimized, fqName: al.FqName, packageFragments: ArrayList<Any?>) {
            if (provider != null) {
                provider.a(fqName, packageFragments)
                return
            }
            packageFragments.addAll(provider.c(fqName) as Collection<Any?>)
        }

        // Collects into a fresh list through appendPackageFragments, so the returned list belongs
        // to the caller.
        @JvmStatic
        fun getPackageFragments(provider: PackageFragmentProviderOptimized, fqName: al.FqName): ArrayList<Any?> {
            val result = ArrayList<Any?>()
            appendPackageFragments(provider, fqName, result)
            return result
        }

        /**
         * Creates a channel; bit 0 of [defaultsMask] selects the default capacity and bit 1 the
         * default overflow policy. Capacities: 0 rendezvous, -1 conflated, -2 buffered.
         */
        @JvmStatic
        fun createChannel(capacity: Int, defaultsMask: Int, onBufferOverflow: BufferOverflow): Il.BufferedChannel {
            // After the mask, the cases are: -2 with SUSPEND gives
            // Il.BufferedChannel(Il.ChannelDefaults.b); -1 requires SUSPEND and gives
            // Il.DroppingChannel(1, DROP_OLDEST); 0 with SUSPEND gives Il.BufferedChannel(0);
            // Int.MAX_VALUE gives Il.BufferedChannel(Int.MAX_VALUE) whatever the policy. Any other
            // capacity keeps its value, so capacity 10 with DROP_LATEST gives
            // Il.DroppingChannel(10, DROP_LATEST).
            var channelCapacity = capacity
            var overflow = onBufferOverflow
            // These bits override the passed values, so mask 3 always yields Il.BufferedChannel(0).
            if ((defaultsMask and 1) != 0) {
                channelCapacity = 0
            }
            if ((defaultsMask and 2) != 0) {
                overflow = BufferOverflow.SUSPEND
            }
            // Buffered or rendezvous with a non-suspending policy becomes Il.DroppingChannel with capacity 1
            // and that policy.
            return when (channelCapacity) {
                -2 -> if (overflow == BufferOverflow.SUSPEND) Il.BufferedChannel(Il.ChannelDefaults.b) else Il.DroppingChannel(1, overflow)
                -1 -> {
                    // A conflated capacity with an explicit DROP_OLDEST or DROP_LATEST throws
                    // here, unless bit 1 of the mask has already reset the policy to SUSPEND.
                    if (overflow != BufferOverflow.SUSPEND) {
                        throw IllegalArgumentException(
                            "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                        )
                    }
                    Il.DroppingChannel(1, BufferOverflow.DROP_OLDEST)
                }
                0 -> if (overflow == BufferOverflow.SUSPEND) Il.BufferedChannel(0) else Il.DroppingChannel(1, overflow)
                Int.MAX_VALUE -> Il.BufferedChannel(Int.MAX_VALUE)
                else -> if (overflow == BufferOverflow.SUSPEND) Il.BufferedChannel(channelCapacity) else Il.DroppingChannel(channelCapacity, overflow)
            }
        }

        // True only for a FORM_SHEET presentation whose sheetDetents.a holds exactly one value and
        // that value equals -1.0. A sheet with more detents, or with a single different value,
        // does not match.
        @JvmStatic
        fun isFormSheetFullScreen(prop: of.Screen): Boolean {
            return prop.stackPresentation == of.StackPresentation.FORM_SHEET &&
                    prop.sheetDetents.a.size == 1 &&
                    (prop.sheetDetents.a.first() as Number).toDouble() == -1.0
        }

        @JvmStatic
        fun isFormSheet(prop: of.Screen): Boolean {
            return prop.stackPresentation == of.StackPresentation.FORM_SHEET
        }

        // Uses the same packing as the offsets, x in the high 32 bits and y in the low. Equal
        // halves print one value as circular; otherwise both print as elliptical. NaN never equals
        // itself, so a NaN x always takes the elliptical form.
        @JvmStatic
        fun cornerRadiusToString(cornerRadius: Long): String {
            val xBits = (cornerRadius shr 32).toInt()
            val x = Float.fromBits(xBits)
            val yBits = (cornerRadius and 0xffffffffL).toInt()
            return if (x == Float.fromBits(yBits)) {
                "CornerRadius.circular(" + A_2.g0(Float.fromBits(xBits)) + ")"
            } else {
                "CornerRadius.elliptical(" + A_2.g0(Float.fromBits(xBits)) + ", " +
                        A_2.g0(Float.fromBits(yBits)) + ")"
            }
        }

        // Deletes older update rows for the launched update's runtime version, then deletes the
        // asset rows returned by deleteUnusedAssets and their files under updatesDirectory.
        // Without a launched update it logs and returns before touching the database.
        @JvmStatic
        fun reapUnusedAssets(
            configuration: ShapeAdapter,
            database: UpdatesDatabase,
            updatesDirectory: File,
            launchedUpdate: UpdateEntity?,
            selectionPolicy: SelectionPolicies,
        ) {
            if (launchedUpdate == null) {
                Log.d("c", "Tried to reap while no update was launched; aborting")
                return
            }

            val allUpdates: List<UpdateEntity> = database.updateDao().loadAllUpdates()
            val manifestFilters = j4.UpdatesDatabaseUtils.z(configuration, database)

            val runtimeVersion = launchedUpdate.runtimeVersion

            // A candidate shares the launched update's runtimeVersion and was committed strictly
            // before it, so the launched update itself is never a candidate.
            val filteredUpdates: MutableList<UpdateEntity> =
                allUpdates
                    .filter { update -> (update.runtimeVersion == runtimeVersion) && update.commitTime.before(launchedUpdate.commitTime) }
                    .toMutableList()

            // The newest candidate by commitTime. On a tie the earlier entry in list order is
            // kept, because before is strict.
            val updateToKeep =
                filteredUpdates.fold(null as UpdateEntity?) { toKeep: UpdateEntity?, update: UpdateEntity ->
                    if (toKeep == null || toKeep.commitTime.before(update.commitTime)) {
                        update
                    } else {
                        toKeep
                    }
                }

            // The newest candidate that also passes the manifest filters; it is spared in
            // preference to updateToKeep. Example: an update launched at t10 with candidates t3
            // (matches the filters), t7 (does not) and t5 (EMBEDDED) keeps t3, skips t5 and
            // deletes only t7.
            val updateWithLaunchAsset =
                filteredUpdates
                    .filter { update -> SelectionPolicies.matchesFilters(update, manifestFilters) }
                    .fold(null as UpdateEntity?) { toKeep: UpdateEntity?, update: UpdateEntity ->
                        if (toKeep == null || toKeep.commitTime.before(update.commitTime)) {
                            update
                        } else {
                            toKeep
                        }
                    }

            // Exactly one candidate is spared: the filtered match if there is one, otherwise the
            // newest candidate. With no candidates, neither exists and nothing is removed.
            if (updateWithLaunchAsset != null) {
                filteredUpdates.remove(updateWithLaunchAsset)
            } else if (updateToKeep != null) {
                filteredUpdates.remove(updateToKeep)
            }

            // EMBEDDED updates are never deleted here, even when they are older and not kept.
            val updatesToDelete =
                filteredUpdates
                    .filter { update -> update.status != UpdateStatus.EMBEDDED }
                    .toMutableList()

            database.updateDao().deleteUpdates(updatesToDelete)

            // Load the unused assets inside a database transaction.
            val assetDao = database.assetDao()
            // setTransactionSuccessful runs only if deleteUnusedAssets returns without throwing.
            // endTransaction in finally always ends the transaction, and any exception still
            // propagates out of reapUnusedAssets after the update rows have already been deleted.
            val roomDatabase = assetDao.database
            roomDatabase.beginTransaction()
            val unusedAssets =
                try {
                    val assets = assetDao.deleteUnusedAssets()
                    roomDatabase.setTransactionSuccessful()
                    assets
                } finally {
                    roomDatabase.endTransaction()
                }

            // Delete unused assets, but record the ones that could not be deleted
            val erroredAssets =
                unusedAssets
                    .mapNotNull { asset ->
                        if (!asset.markedForDeletion) {
                            Log.e(
                                "c",
                                "Tried to delete asset with URL " + asset.url + " but it was not marked for deletion"
                            )
                            return@mapNotNull null
                        }

                        // Returning null leaves an asset out of erroredAssets; only the two
                        // failure paths below return the asset itself. An unmarked asset, a
                        // missing path, a bundled android_res or android_asset URI, or a rejected
                        // path is dropped without counting as an error.
                        val filename = asset.relativePath
                        if (filename == null) {
                            return@mapNotNull null
                        }
                        // bundled resources and assets are skipped
                        if (filename.startsWith("file:///android_res/", false) ||
                            filename.startsWith(
                                "file:///android_asset/",
                                false
                            )
                        ) {
                            return@mapNotNull null
                        }
                        // skip paths that are not safe to delete
                        if (!UpdatesFileChecks.d(filename)) {
                            Log.e(
                                "c",
                                "Refusing to delete asset with URL " +
                                        asset.url +
                                        " at unsafe path " +
                                        filename
                            )
                            return@mapNotNull null
                        }

                        // The file is resolved relative to updatesDirectory. A file that does not
                        // exist counts as deleted.
                        val assetFile = File(updatesDirectory, filename)
                        try {
                            if (assetFile.exists()) {
                                val wasAssetDeleted = assetFile.delete()

                                // A false return from delete, or any exception from exists or
                                // delete, records the asset for the retry pass.
                                if (!wasAssetDeleted) {
                                    Log.e(
                                        "c",
                                        "Failed to delete asset with URL " +
                                                asset.url +
                                                " at path " +
                                                assetFile
                                    )
                                    return@mapNotNull asset
                                }
                            }
                        } catch (e: Exception) {
                            Log.e(
                                "c",
                                "Failed to delete asset with URL " +
                                        asset.url +
                                        " at path " +
                                        assetFile,
                                e
                            )
                            return@mapNotNull asset
                        }

                        null // success -> don't return any item
                    }
                    .toMutableList()

            // Retry deleting the assets that failed on the first pass.
            val leftoverGarbage =
                erroredAssets.mapNotNull { asset ->
                    val assetFile = File(updatesDirectory, asset.relativePath)
                    // relativePath is non-null here, because the first pass returned null for
                    // assets without one. A second failure logs again and keeps the asset in
                    // leftoverGarbage; a file that disappeared in between counts as done.
                    try {
                        if (!assetFile.exists()) {
                            return@mapNotNull null // popped from array
                        }

                        val wasAssetDeleted = assetFile.delete()
                        if (wasAssetDeleted) {
                            return@mapNotNull null // popped from array
                        }

                        Log.e(
                            "c",
                            "Retried and failed again deleting asset with URL " +
                                    asset.url +
                                    " at path " +
                                    assetFile
                        )
                        return@mapNotNull asset // still an item in the array
                    } catch (e: Exception) {
                        Log.e(
                            "c",
                            "Retried and failed again deleting asset with URL " +
                                    asset.url +
                                    " at path " +
                                    assetFile,
                            e
                        )
                        return@mapNotNull asset // still an item in the array
                    }
                }
        }

        // D goes through Kotlin's check and so carries the message "Check failed."; this one
        // throws IllegalStateException with no message.
        @JvmStatic
        fun checkState(value: Boolean) {
            if (!value) {
                throw IllegalStateException()
            }
        }

        // errorMessage.toString() turns a null message into the text "null" instead of failing.
        @JvmStatic
        fun checkStateMessage(errorMessage: String?, value: Boolean) {
            if (!value) {
                throw IllegalStateException(errorMessage.toString())
            }
        }

        // The template and argument reach A_2.H only when the check fails, so a passing check
        // builds no message.
        @JvmStatic
        fun checkStateWithInt(arg: Int, errorMessageTemplate: String?, value: Boolean) {
            if (!value) {
                throw IllegalStateException(A_2.H(errorMessageTemplate, arg))
            }
        }

        // As with the Int variant, the message is built only on failure; the argument may be null.
        @JvmStatic
        fun checkStateWithObject(arg: Any?, errorMessageTemplate: String?, value: Boolean) {
            if (!value) {
                throw IllegalStateException(A_2.H(errorMessageTemplate, arg))
            }
        }

        // A null array yields an empty list. Each element is read with getJSONObject outside the
        // try, so an element that is not an object throws JSONException out of the method. Only
        // failures inside M9.a_2.c are logged and skipped, which shifts later trackers to
        // positions lower than their array index.
        @JvmStatic
        @Throws(JSONException::class)
        fun parseEventTrackers(array: JSONArray?): ArrayList<Any?> {
            val eventTrackers = ArrayList<Any?>()

            for (i in 0 until (array?.length() ?: 0)) {
                val tracker = array?.getJSONObject(i)

                tracker?.run {
                    try {
                        eventTrackers.add(M9.a_2.c(tracker))
                    } catch (e: JSONException) {
                        Logger2.j("Failed to parse event tracker at index $i", e)
                    }
                }
            }

            return eventTrackers
        }

        // Valid element indexes run from 0 until size, so index 3 with size 3 fails with the
        // must-be-less-than template and the arguments "index", 3, 3. A negative index is reported
        // first even when size is also negative. A non-negative index with a negative size throws
        // IllegalArgumentException instead of IndexOutOfBoundsException.
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException(d_2.c(size, "negative size: "))
                }
                message = A_2.H("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = A_2.H("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        // Positions run from 0 to size inclusive, one further than element indexes: with size 3,
        // index 3 passes and 4 fails.
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(outOfBoundsMessage(index, size, "index"))
            }
        }

        // Accepts 0 <= start <= end <= size. The message names the first problem found: a start
        // outside 0..size, then an end outside it, and only then an end before start. Start 4, end
        // 2, size 5 gets the end-before-start message; start -1 gets the start message whatever
        // end is.
        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                val badIndex = if (start in 0..size) {
                    if (end in 0..size) {
                        A_2.H("end index (%s) must not be less than start index (%s)", end, start)
                    } else {
                        outOfBoundsMessage(end, size, "end index")
                    }
                } else {
                    outOfBoundsMessage(start, size, "start index")
                }

                throw IndexOutOfBoundsException(badIndex)
            }
        }

        // Both values must be positive. The message names both only when they differ, so size 0
        // with step 1 reports both, while size -1 with step -1 mentions only size.
        @JvmStatic
        fun checkSizeAndStep(size: Int, step: Int) {
            require(size > 0 && step > 0) {
                if (size != step) {
                    "Both size $size and step $step must be greater than zero."
                } else {
                    "size $size must be greater than zero."
                }
            }
        }

        // The number of elements from start to end, floored at 0 and capped at maxCount. Start 3,
        // end 10 and maxCount 4 give min(7, 4) = 4; an end before start gives 0.
        @JvmStatic
        fun coerceRemaining(start: Int, maxCount: Int, end: Int): Int {
            return Math.min(Math.max(0, end - start), maxCount)
        }

        /** Date range picker content; the composer calls are spelled out. */
        @JvmStatic
        fun dateRangePicker(
            scope: ContentScope,
            props: DateRangePickerProps,
            onDateRangeSelected: Function1<*, *>,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.Y(250824311)
            var dirty: Int
            // When a parameter's bits in changed are zero, a composer check on that argument picks
            // one of two values to OR into dirty: 4 or 2 for scope, 32 or 16 for props, 256 or 128
            // for the callback. Otherwise the caller's bits are kept. Bit 3 of changed chooses
            // between composerImpl.f and composerImpl.h for scope.
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) composerImpl.f(scope) else composerImpl.h(scope)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composerImpl.h(props)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composerImpl.h(onDateRangeSelected)) 256 else 128
            }
            // The whole else block is skipped, and only composerImpl.R() is called, when dirty
            // masked with 0x93 equals 146 and composerImpl.A() is true.
            if ((dirty and 0x93) == 146 && composerImpl.A()) {
                composerImpl.R()
            } else {
                val modifier = ExpoUiModifiers.b(props.modifiers, scope.c, scope.b, scope.d, composerImpl, 64)
                val state = rememberDateRangeState(
                    props.initialStartDate,
                    props.initialEndDate,
                    props.variant,
                    props.selectableDates,
                    composerImpl
                )
                val startDate = state.d()
                val endDate = state.c()
                composerImpl.X(-1633490746)
                // The selection effect is rebuilt when the callback's dirty bits equal 256 or
                // composerImpl.f(state) is true. Otherwise the value from composerImpl.L() is
                // reused. Finding Composer.Empty there also forces a build, and every new build is
                // handed to composerImpl.h0.
                val invalid = ((dirty and 0x380) == 256) or composerImpl.f(state)
                var effect = composerImpl.L()
                if (invalid || effect === Composer.Empty) {
                    effect = BridgeActionCoroutine(onDateRangeSelected, state, null, 2)
                    composerImpl.h0(effect)
                }
                val effectBlock = effect as Function2<*, *, *>
                composerImpl.p(false)
                // startDate and endDate are read from the state on each run of this block and
                // passed with the cached effect block to r0.h_2.f.
                r0.h_2.f(startDate, endDate, effectBlock, composerImpl)
                val colors = b_2.l(props.elementColors, e_2.x(props.color), null, composerImpl, 4)
                r0.h_2.a(
                    f2.CompositionLocalProvides.c(colors.navigationContentColor, ContentColorLocal.a),
                    RememberComposableLambda.e(547502519, DateRangePickerContent(props, state, modifier, colors, 2), composerImpl),
                    composerImpl,
                    56
                )
            }
            // The restart stored in recomposeScope.d receives the incoming changed, not dirty,
            // together with the same three arguments.
            val recomposeScope = composerImpl.r()
            if (recomposeScope != null) {
                recomposeScope.d = B0.DateRangePickerRestart(changed, 16, scope, props, onDateRangeSelected)
            }
        }

        /** Date range picker dialog; the composer calls are spelled out. */
        @JvmStatic
        fun dateRangePickerDialog(
            props: DateRangePickerDialogProps,
            onDateRangeSelected: Function1<*, *>,
            onDismissRequest: Function0<*>,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.Y(-1920898829)
            var dirty: Int
            // The dirty computation matches dateRangePicker, but the three parameter slots here
            // are props, the selection callback and the dismiss callback.
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.h(props)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composerImpl.h(onDateRangeSelected)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composerImpl.h(onDismissRequest)) 256 else 128
            }
            if ((dirty and 0x93) == 146 && composerImpl.A()) {
                composerImpl.R()
            } else {
                val state = rememberDateRangeState(
                    props.initialStartDate,
                    props.initialEndDate,
                    props.variant,
                    props.selectableDates,
                    composerImpl
                )
                val elementColors = props.elementColors
                val color = e_2.x(props.color)
                // Unlike dateRangePicker, these colors receive
                // DatePickerContainerColor.c(composerImpl) as their third argument.
                val colors = b_2.l(elementColors, color, DatePickerContainerColor.c(composerImpl), composerImpl, 0)
                val buttonColor = e_2.x(props.color)
                composerImpl.X(852179693)
                // A null color falls back to l0.TextButtonColors.c below.
                var buttonColors = if (buttonColor == null) {
                    null
                } else {
                    l0.TextButtonColors.d(0L, buttonColor.value.toLong(), 0L, 0L, composerImpl, 13)
                }
                composerImpl.p(false)
                composerImpl.X(852178738)
                // Whichever branch produced them, the same button colors are passed to both the
                // confirm and the dismiss button lambdas below.
                if (buttonColors == null) {
                    buttonColors = l0.TextButtonColors.c(composerImpl)
                }
                composerImpl.p(false)
                composerImpl.X(5004770)
                // The 0x380 bits cover the third parameter slot, which is onDismissRequest here,
                // so only that callback invalidates the cached RememberedCallback.
                val invalid = (dirty and 0x380) == 256
                var dismiss = composerImpl.L()
                if (invalid || dismiss === Composer.Empty) {
                    dismiss = RememberedCallback(7, onDismissRequest)
                    composerImpl.h0(dismiss)
                }
                val onDismiss = dismiss as Function0<*>
                composerImpl.p(false)
                // The confirm button, dismiss button and content lambdas receive the same state
                // instance as each other and the same props.
                val confirmButton =
                    RememberComposableLambda.e(-792648159, DateRangePickerContent(onDateRangeSelected, state, buttonColors, props, 3), composerImpl)
                val dismissButton = RememberComposableLambda.e(-1578646049, DateRangeDismissButtonContent(onDismissRequest, buttonColors, props, 2), composerImpl)
                val content = RememberComposableLambda.e(1390740394, DateRangeDialogPickerContent(state, colors, props, 1), composerImpl)
                DatePickerDialogs.a(onDismiss, confirmButton, null, dismissButton, null, 0.0f, colors, null, content, composerImpl, 100666416)
            }
            val recomposeScope = composerImpl.r()
            if (recomposeScope != null) {
                recomposeScope.d = B0.DateRangePickerRestart(changed, 15, props, onDateRangeSelected, onDismissRequest)
            }
        }

        @JvmStatic
        fun rememberDateRangeState(
            initialSelectedStartDateMillis: Long?,
            initialSelectedEndDateMillis: Long?,
            variant: Variant,
            selectableDates: SelectableDatesRecord,
            composer: Composer,
        ): DateRangePickerStateImpl {
            // Only the first locale of the current Configuration is used, and the locale!! below
            // throws if that lookup yields null.
            val composerImpl = composer as Composer
            composerImpl.X(-799647461)
            val locale = (composerImpl.j(LocalConfiguration) as Configuration).locales.get(0)
            val displayMode = variant.toDisplayMode()
            val datesState = b_2.R(selectableDates, composerImpl)
            composerImpl.X(1849434622)
            // The current time is taken once and cached in the composer slot, so the fallback
            // displayed month stays fixed across recompositions instead of following the clock. A
            // non-null initialSelectedStartDateMillis replaces it.
            var now = composerImpl.L()
            val empty = Composer.Empty
            if (now === empty) {
                now = Date().time
                composerImpl.h0(now)
            }
            var initialDisplayedMonthMillis = (now as Number).toLong()
            composerImpl.p(false)
            if (initialSelectedStartDateMillis != null) {
                initialDisplayedMonthMillis = initialSelectedStartDateMillis
            }
            // yearRange comes from the selectable dates, the chosen displayed-month millis and the
            // end date, and it is one of the keys checked before rebuilding the state.
            val yearRange = b_2.Q(
                selectableDates,
                initialDisplayedMonthMillis,
                initialSelectedEndDateMillis,
                composerImpl,
                0,
                0
            )
            composerImpl.X(-1224400529)
            // A new DateRangePickerStateImpl is built when any composerImpl.f check on locale,
            // display mode, selectable-dates state or year range is true, or when nothing is
            // cached yet. Its f and g fields start from r0.h_2.v(null) and its h field from the
            // display mode. state.e receives the initial selection before the state is cached.
            val invalid = composerImpl.f(locale) or composerImpl.f(displayMode) or
                    composerImpl.f(datesState) or composerImpl.f(yearRange)
            var stateObject = composerImpl.L()
            if (invalid || stateObject === empty) {
                val state = DateRangePickerStateImpl(initialDisplayedMonthMillis, yearRange, datesState, locale!!)
                stateObject = state
                state.f = r0.h_2.v(null)
                state.g = r0.h_2.v(null)
                state.e(initialSelectedStartDateMillis, initialSelectedEndDateMillis)
                state.h = r0.h_2.v(displayMode)
                composerImpl.h0(stateObject)
            }
            val datePickerState = stateObject as DateRangePickerStateImpl
            composerImpl.p(false)
            composerImpl.X(-1746271574)
            // The initial dates are not among the state's own keys. After the state exists, they
            // reach it only through this E6.DateRangeSelectionEffect and the LaunchedEffectImpl
            // built from it, unless yearRange also changes and forces a new state.
            val invalidEffect = composerImpl.f(datePickerState) or
                    composerImpl.f(initialSelectedStartDateMillis) or
                    composerImpl.f(initialSelectedEndDateMillis)
            var effect = composerImpl.L()
            if (invalidEffect || effect === empty) {
                effect = E6.DateRangeSelectionEffect(datePickerState, initialSelectedStartDateMillis, initialSelectedEndDateMillis, null, 3)
                composerImpl.h0(effect)
            }
            val effectBlock = effect as Function2<*, *, *>
            composerImpl.p(false)
            val context = composerImpl.R
            val stateChanged = composerImpl.f(datePickerState)
            val invalidLaunch = composerImpl.f(initialSelectedStartDateMillis) or stateChanged or
                    composerImpl.f(initialSelectedEndDateMillis)
            var launchedEffect = composerImpl.L()
            if (invalidLaunch || launchedEffect === empty) {
                launchedEffect = LaunchedEffectImpl(context, effectBlock)
                composerImpl.h0(launchedEffect)
            }
            composerImpl.p(false)
            return datePickerState
        }

        /** Position of a selection handle, or the unspecified offset when the offset is past the last line. */
        @JvmStatic
        fun computeClampedOffset(
            layoutResult: TextLayoutResult,
            offset: Int,
            isStartHandle: Boolean,
            areHandlesCrossed: Boolean,
        ): Long {
            val multiParagraph = layoutResult.multiParagraph
            val size = layoutResult.size
            val line = multiParagraph.getLineForOffset(offset)
            if (line >= multiParagraph.lineCount) {
                return 9205357640488583168L
            }
            // directionOffset is the offset itself for an uncrossed start handle or a crossed end
            // handle; otherwise it steps one character back, floored at 0, so offset 0 still reads
            // index 0. The horizontal position at offset is requested with a flag telling whether
            // the paragraph direction at offset matches the bidi run direction at directionOffset.
            val directionOffset =
                if (isStartHandle && !areHandlesCrossed || !isStartHandle && areHandlesCrossed) offset else Math.max(offset - 1, 0)
            // x is clamped to [0, width] and y to [0, height].
            val x = Ranges.c(
                layoutResult.getHorizontalPosition(offset, layoutResult.getParagraphDirection(offset) == layoutResult.getBidiRunDirection(directionOffset)),
                0.0f,
                size.width.toFloat()
            )
            // y is the bottom of the offset's line. The two clamped floats are packed as raw bits,
            // x high and y low.
            val y = Ranges.c(multiParagraph.getLineBottom(line), 0.0f, size.height.toFloat())
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        // A fragment that is not a ScreenFragment throws ClassCastException. Without a fragment,
        // or when s.f() returns null, defaultTopOffset is returned. Otherwise the result is the
        // smaller of defaultTopOffset and (f() + density) truncated to Int: f() of 50 with density
        // 2.5 gives 52, so a default of 80 becomes 52 and a default of 40 stays 40.
        @JvmStatic
        fun resolveSheetTopOffset(sheet: of.Screen, defaultTopOffset: Int, density: Float): Int {
            val screen = sheet.fragment?.let {
                val s = (it as ScreenFragment).s
                s
            }

            return screen?.f()?.let {
                val fixedTopOffset = (it + density).toInt()
                if (defaultTopOffset > fixedTopOffset) {
                    fixedTopOffset
                } else {
                    defaultTopOffset
                }
            } ?: defaultTopOffset
        }

        // The identifier is tested through digestId.l against qm.NistObjectIdentifiers.a, then
        // against .i. The first yields um.SHA256Digest and the second um.SHAKEDigest(256); any
        // other identifier throws IllegalArgumentException naming it.
        @JvmStatic
        fun createDigestCalculator(digestSize: Int, digestId: ObjectIdentifier): Digest {
            val digCalc: Digest
            if (digestId.l(qm.NistObjectIdentifiers.a)) {
                digCalc = um.SHA256Digest()
            } else if (digestId.l(qm.NistObjectIdentifiers.i)) {
                digCalc = um.SHAKEDigest(256)
            } else {
                throw IllegalArgumentException("unrecognized digest OID: $digestId")
            }

            // For qm.NistObjectIdentifiers.i the result always goes through Om.TruncatedDigest with digestSize. For qm.NistObjectIdentifiers.a it
            // does so only when the sizes differ.
            if (!qm.NistObjectIdentifiers.i.l(digestId) && digCalc.c() == digestSize) {
                return digCalc
            }

            return Om.TruncatedDigest(digestSize, digCalc)
        }

        // Passes parameters.b as the digest size and parameters.f as the identifier.
        @JvmStatic
        fun createDigestCalculatorFor(parameters: Om.SignatureParameters): Digest {
            val digestId = parameters.f
            return createDigestCalculator(parameters.b, digestId)
        }

        // The condition handed to e_2.R is true only for a FieldFilter or an Hd.CompositeFilter.
        // expandInFilters, simplifyFilter, combineFilters and toDisjunctiveNormalForm all call
        // this first.
        @JvmStatic
        fun checkFilterType(filter: Filter) {
            e_2.R(filter is FieldFilter || filter is Hd.CompositeFilter, "Only field filters and composite filters are accepted.")
        }

        // An InFilter, which is a FieldFilter here, becomes an operator-2 composite of one EQUAL
        // filter on field inFilter.c per listed value. Field x with values 1, 2, 3 gives operator
        // 2 over [x == 1, x == 2, x == 3], and an empty value list gives a composite with no
        // sub-filters. Other field filters come back unchanged; composites are rebuilt with their
        // operator after each child is expanded.
        @JvmStatic
        fun expandInFilters(filter: Filter): Filter {
            checkFilterType(filter)

            val filters = ArrayList<Filter>()
            if (filter is FieldFilter) {
                var result: Filter = filter
                if (filter is InFilter) {
                    val inFilter: FieldFilter = filter
                    for (value in inFilter.b.q().valuesList) {
                        filters.add(FieldFilter.f(inFilter.c, FilterOperator.EQUAL, value))
                    }
                    result = Hd.CompositeFilter(filters, 2)
                }
                return result
            }
            val compFilter = filter as Hd.CompositeFilter
            for (subfilter in Collections.unmodifiableList(compFilter.a)) {
                filters.add(expandInFilters(subfilter as Filter))
            }
            return Hd.CompositeFilter(filters, compFilter.b)
        }

        // A composite with one child collapses to its simplified child. The loop only searches for
        // a composite child: if there is none, the filter is returned as is and its field children
        // are not visited. If there is one, every child is simplified once, spliced where the
        // operator test allows, and the break ends the loop after that single rebuild.
        @JvmStatic
        fun simplifyFilter(filter: Filter): Filter {
            checkFilterType(filter)

            if (filter is FieldFilter) {
                return filter
            }

            var compFilter = filter as Hd.CompositeFilter
            val operator = compFilter.b

            // Don't expand singleton composite filters.
            val subfilters = Collections.unmodifiableList(compFilter.a)
            if (subfilters.size == 1) {
                return simplifyFilter(subfilters[0] as Filter)
            }

            for (subfilter in compFilter.a) {
                if (subfilter !is Hd.CompositeFilter) {
                    continue
                }
                val simplifiedSubfilters = ArrayList<Filter>()
                for (child in subfilters) {
                    simplifiedSubfilters.add(simplifyFilter(child as Filter))
                }

                // Pull up the sub-filters of composite filters that have the same operator.
                val flattenedSubfilters = ArrayList<Filter>()
                for (simplifiedSubfilter in simplifiedSubfilters) {
                    if (simplifiedSubfilter is FieldFilter) {
                        flattenedSubfilters.add(simplifiedSubfilter)
                        continue
                    }
                    if (simplifiedSubfilter is Hd.CompositeFilter) {
                        if (L1.EnumOrdinals.b(simplifiedSubfilter.b, operator)) {
                            flattenedSubfilters.addAll(
                                Collections.unmodifiableList(simplifiedSubfilter.a) as Collection<Filter>
                            )
                            continue
                        }
                        flattenedSubfilters.add(simplifiedSubfilter)
                    }
                }

                // Example: operator X over [F1, an X composite of [F2, F3]] becomes X over [F1,
                // F2, F3] when L1.EnumOrdinals.b accepts X against X. A single surviving child is
                // returned without a wrapper.
                if (flattenedSubfilters.size == 1) {
                    return flattenedSubfilters[0]
                }
                compFilter = Hd.CompositeFilter(flattenedSubfilters, operator)
                break
            }
            return compFilter
        }

        /**
         * Distributes a field filter over a composite filter.
         *
         * <p>`A && (B || C) <=> (A && B) || (A && C)`
         */
        @JvmStatic
        fun distributeAndFilter(fieldFilter: FieldFilter, filter: Hd.CompositeFilter): Hd.CompositeFilter {
            val isConjunction = filter.f()
            val subfilters = filter.a
            // When filter.f() is true, the field filter is appended after the existing sub-filters
            // under the same operator, with no recursion. Otherwise each sub-filter is paired with
            // the field filter through combineFilters and the results are joined under operator 2:
            // A with sub-filters [B, C] gives operator 2 over [combineFilters(A, B),
            // combineFilters(A, C)].
            if (isConjunction) {
                val single = Collections.singletonList(fieldFilter)
                val newArrayList = ArrayList<Filter>(subfilters as Collection<Filter>)
                newArrayList.addAll(single)
                return Hd.CompositeFilter(newArrayList, filter.b)
            }
            val newArrayList = ArrayList<Filter>()
            for (toDistribute in Collections.unmodifiableList(subfilters)) {
                newArrayList.add(combineFilters(fieldFilter, toDistribute as Filter))
            }
            return Hd.CompositeFilter(newArrayList, 2)
        }

        @JvmStatic
        fun combineFilters(
            filterA: Filter,
            filterB: Filter
        ): Filter {
            // Every result passes through simplifyFilter. Two field filters pair under operator 1.
            // A field filter and a composite, in either order, go to distributeAndFilter with the
            // field filter first. Two composites must both be non-empty; they are merged when f()
            // is true for both, and otherwise expanded through recursive calls.
            checkFilterType(filterA)
            checkFilterType(filterB)

            val result: Hd.CompositeFilter
            if (filterA is FieldFilter && filterB is FieldFilter) {
                result = Hd.CompositeFilter(
                    Arrays.asList<Filter>(filterA, filterB),
                    1
                )
            } else if (filterA is FieldFilter && filterB is Hd.CompositeFilter) {
                result = distributeAndFilter(filterA, filterB)
            } else if (filterA is Hd.CompositeFilter && filterB is FieldFilter) {
                // Let comparisons be on the left for easier manipulation.
                result = distributeAndFilter(filterB, filterA)
            } else {
                val compFilterA = filterA as Hd.CompositeFilter
                val compFilterB = filterB as Hd.CompositeFilter

                val subfilters = compFilterA.a
                val operator = compFilterA.b

                e_2.R(
                    !(Collections.unmodifiableList(subfilters).isEmpty() ||
                            Collections.unmodifiableList(compFilterB.a).isEmpty()),
                    "Found an empty composite filter"
                )

                if (compFilterA.f() && compFilterB.f()) {
                    // Both filters are conjunctions, so their sub-filters can be merged.
                    val others = Collections.unmodifiableList(compFilterB.a)
                    val newArrayList = ArrayList<Filter>(compFilterA.a as Collection<Filter>)
                    newArrayList.addAll(others as Collection<Filter>)
                    result = Hd.CompositeFilter(newArrayList, operator)
                } else {
                    // Otherwise build the cross product, iterating over the sub-filters of the
                    // disjunction when the first filter is one.
                    val outerFilter: Hd.CompositeFilter
                    val innerFilter: Hd.CompositeFilter
                    if (operator == 2) {
                        outerFilter = compFilterA
                        innerFilter = compFilterB
                    } else {
                        outerFilter = compFilterB
                        innerFilter = compFilterA
                    }
                    val cnfCreateHelper = ArrayList<Filter>()
                    for (outerSubfilter in Collections.unmodifiableList(outerFilter.a)) {
                        cnfCreateHelper.add(combineFilters(outerSubfilter as Filter, innerFilter))
                    }
                    result = Hd.CompositeFilter(cnfCreateHelper, 2)
                }
            }

            return simplifyFilter(result)
        }

        // Children are converted first, then the rebuilt composite is simplified and returned if
        // isDnfForm accepts it. Otherwise the e_2.R guards expect a composite with f() true and
        // more than one child, and its children are folded left through combineFilters: children
        // K1, K2, K3 give combineFilters(combineFilters(K1, K2), K3).
        @JvmStatic
        fun toDisjunctiveNormalForm(filter: Filter): Filter {
            checkFilterType(filter)
            if (filter is FieldFilter) {
                return filter
            }

            val compFilter = filter as Hd.CompositeFilter
            if (Collections.unmodifiableList(compFilter.a).size == 1) {
                // A composite with exactly one child is replaced by that child converted, read
                // here through filter.b()[0].
                return toDisjunctiveNormalForm(filter.b()[0] as Filter)
            }

            val updatedFilters = ArrayList<Filter>()
            for (subfilter in Collections.unmodifiableList(compFilter.a)) {
                updatedFilters.add(toDisjunctiveNormalForm(subfilter as Filter))
            }

            val simplifiedFilter =
                simplifyFilter(
                    Hd.CompositeFilter(
                        updatedFilters,
                        compFilter.b
                    )
                )

            // Already DNF
            if (isDnfForm(simplifiedFilter)) {
                return simplifiedFilter
            }

            e_2.R(
                simplifiedFilter is Hd.CompositeFilter,
                "field filters are already in DNF form."
            )
            val dnfFilter = simplifiedFilter as Hd.CompositeFilter
            val isConjunction = dnfFilter.f()
            val subfilters = dnfFilter.a
            e_2.R(
                isConjunction,
                "Disjunction of filters all of which are already in DNF form is itself in DNF form."
            )
            e_2.R(
                Collections.unmodifiableList(subfilters).size > 1,
                "Single-filter composite filters are already in DNF form."
            )

            var result = Collections.unmodifiableList(subfilters)[0] as Filter
            var index = 1
            while (index < Collections.unmodifiableList(subfilters).size) {
                result = combineFilters(result, Collections.unmodifiableList(subfilters)[index] as Filter)
                index++
            }
            return result
        }

        // A null filter never matches. A non-null filter matches only when its field equals
        // segment.a and L1.EnumOrdinals.b(segment.b, 3) agrees with whether the operator is
        // ARRAY_CONTAINS or ARRAY_CONTAINS_ANY: an array operator needs that call to return true,
        // and any other operator needs it to return false.
        @JvmStatic
        fun filterMatchesSegment(filter: FieldFilter?, segment: Kd.IndexSegment): Boolean {
            if (filter != null) {
                val operator = filter.a
                if (filter.c.equals(segment.a)) {
                    val isArrayOperator =
                        operator.equals(FilterOperator.ARRAY_CONTAINS) || operator.equals(FilterOperator.ARRAY_CONTAINS_ANY)
                    if (L1.EnumOrdinals.b(segment.b, 3) == isArrayOperator) {
                        return true
                    }
                }
            }
            return false
        }

        // Matches only when the order-by field equals segment.a and L1.EnumOrdinals.b accepts both
        // the segment kind and the direction with 1, or both with 2. A kind accepted with 1 paired
        // with a direction accepted only with 2 does not match.
        @JvmStatic
        fun orderByMatchesSegment(orderBy: Hd.OrderBy, segment: Kd.IndexSegment): Boolean {
            val field = orderBy.b
            val direction = orderBy.a
            val segmentField = segment.a
            val kind = segment.b
            return field.equals(segmentField) &&
                    (L1.EnumOrdinals.b(kind, 1) && L1.EnumOrdinals.b(direction, 1) || L1.EnumOrdinals.b(kind, 2) && L1.EnumOrdinals.b(direction, 2))
        }

        @JvmStatic
        fun touchObject(obj: c3.I_2) {
            obj.javaClass
        }

        // The argument counterpart of checkState: throws IllegalArgumentException with no message.
        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        // As with the state checks, a null errorMessage becomes the text "null".
        @JvmStatic
        fun checkArgumentMessage(errorMessage: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(errorMessage.toString())
            }
        }

        // The format and both ints reach A_2.H only when the check fails.
        @JvmStatic
        fun checkArgumentWithInts(p1: Int, p2: Int, format: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(A_2.H(format, p1, p2))
            }
        }

        @JvmStatic
        fun checkArgumentWithInt(p1: Int, format: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(A_2.H(format, p1))
            }
        }

        @JvmStatic
        fun checkArgumentObject(arg1: Any?, format: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(A_2.H(format, arg1))
            }
        }

        // This overload and the two below take the condition first, while the overloads above take
        // it last.
        @JvmStatic
        fun checkArgumentLong(expression: Boolean, format: String?, arg1: Long) {
            if (!expression) {
                throw IllegalArgumentException(A_2.H(format, arg1))
            }
        }

        @JvmStatic
        fun checkArgumentLongRange(
            expression: Boolean,
            format: String?,
            start: Long,
            end: Long
        ) {
            if (!expression) {
                throw IllegalArgumentException(A_2.H(format, start, end))
            }
        }

        @JvmStatic
        fun checkArgumentComparable(
            expression: Boolean,
            format: String?,
            start: Any?,
            end: Comparable<*>?
        ) {
            if (!expression) {
                throw IllegalArgumentException(A_2.H(format, start, end))
            }
        }

        // Five checks run in order through c7.Preconditions.c: length, offset and otherOffset must
        // be non-negative, then each range must fit its array. Offset 2, length 5 and arraySize 6
        // pass the first three checks and fail the fourth, since 2 + 5 = 7 exceeds 6; otherSize
        // bounds otherOffset + length the same way.
        @JvmStatic
        fun checkArrayRange(
            offset: Int,
            otherSize: Int,
            otherOffset: Int,
            length: Int,
            arraySize: Int
        ) {
            c7.Preconditions.c(length >= 0, "count (%d) ! >= 0", length)
            c7.Preconditions.c(offset >= 0, "offset (%d) ! >= 0", offset)
            c7.Preconditions.c(otherOffset >= 0, "otherOffset (%d) ! >= 0", otherOffset)
            c7.Preconditions.c(
                offset + length <= arraySize,
                "offset (%d) + count (%d) ! <= %d",
                offset,
                length,
                arraySize
            )
            c7.Preconditions.c(
                otherOffset + length <= otherSize,
                "otherOffset (%d) + count (%d) ! <= %d",
                otherOffset,
                length,
                otherSize
            )
        }

        // Builds the message for the position checks rather than throwing it. A negative index is
        // reported whatever size is; otherwise a negative size makes this method itself throw
        // IllegalArgumentException instead of returning a message.
        @JvmStatic
        fun outOfBoundsMessage(index: Int, size: Int, title: String): String {
            if (index < 0) {
                return A_2.H("%s (%s) must not be negative", title, index)
            }
            if (size < 0) {
                throw IllegalArgumentException(d_2.c(size, "negative size: "))
            }
            return A_2.H("%s (%s) must not be greater than size (%s)", title, index, size)
        }

        // Throws NullPointerException only for a null reference; a null errorMessage becomes
        // "null".
        @JvmStatic
        fun checkNotNullMessage(reference: Any?, errorMessage: String?) {
            if (reference == null) {
                throw NullPointerException(errorMessage.toString())
            }
        }

        // The formatted message is built only when the reference is null.
        @JvmStatic
        fun checkNotNullFormatted(reference: Any?, format: String?, arg1: Any?) {
            if (reference == null) {
                throw NullPointerException(A_2.H(format, arg1))
            }
        }

        /** Detects the missing NotProvisionedException constructor on API 34. */
        @JvmStatic
        fun handleHandshakeError(e: Throwable): Boolean {
            // Matches only on SDK 34 exactly, and only a NoSuchMethodError whose message contains
            // that constructor signature. A null message yields false, because the ?. call gives
            // null, which is not equal to true.
            return Build.VERSION.SDK_INT == 34 &&
                    e is NoSuchMethodError &&
                    e.message?.contains("Landroid/media/NotProvisionedException;.<init>(") == true
        }

        /** Detects the missing ResourceBusyException constructor on API 34. */
        @JvmStatic
        fun handleResourceBusyError(e: Throwable): Boolean {
            // The same test as handleHandshakeError, applied to the ResourceBusyException
            // constructor signature.
            return Build.VERSION.SDK_INT == 34 &&
                    e is NoSuchMethodError &&
                    e.message?.contains("Landroid/media/ResourceBusyException;.<init>(") == true
        }

        /**
         * Maps a load error to a [LoadFailure] failure result.
         */
        @JvmStatic
        fun toFailureResult(ex: P6.AssetLoadException, url: String): LoadFailure {
            // Branches are checked top to bottom, so a type that satisfies several is-checks takes
            // the first. Only AssetNotFoundException keeps the url. The timeout and cancelled
            // branches return L6.Timeout.g and L6.Cancelled.g without the exception, and the
            // P6.q_2 branch gives the same result as else.
            return when (ex) {
                is P6.AssetNotFoundException ->
                    L6.AssetNotFound(url, "Asset not found.", ex)

                is P6.e_2,
                is P6.p_2,
                is P6.h_2,
                is P6.g_2 ->
                    L6.AssetUnreadable(ex.message, ex)

                is P6.n,
                is P6.d_2,
                is P6.j_2,
                is P6.m ->
                    L6.NetworkFailure(ex, ex.message)

                is P6.l_2,
                is P6.i_2 ->
                    L6.Timeout.g

                is P6.o_2 ->
                    L6.Cancelled.g

                is P6.f_2 ->
                    L6.AssetUnreadable(ex.message, ex)

                is P6.q_2 ->
                    L6.OtherFailure(ex.message, ex)

                else ->
                    L6.OtherFailure(ex.message, ex)
            }
        }

        /** Posts [httpBody] to [url], following up to five 307/308 redirects manually. */
        @JvmStatic
        @Throws(MediaDrmCallbackException::class)
        fun executePost(
            dataSource: DataSource,
            url: String,
            httpBody: ByteArray?,
            requestProperties: Map<String, String>,
        ): DrmResponse {
            // Every attempt reads through this one StatsDataSource, whose lastOpenedUri, headers
            // and bytesRead are what the success record and the wrapped exception report.
            val statsDataSource = StatsDataSource(dataSource)
            val uri = Uri.parse(url)
            checkNotNullMessage(uri, "The uri must be set.")
            val dataSpec = DataSpec.Builder().setUri(uri).setHttpMethod(DataSpec.HTTP_METHOD_POST).setHttpBody(httpBody)
                .setHttpRequestHeaders(requestProperties).setFlags(DataSpec.FLAG_ALLOW_GZIP).build()
            var currentDataSpec = dataSpec
            var manualRedirectCount = 0
            try {
                while (true) {
                    // Each attempt opens a fresh DataSourceInputStream on currentDataSpec, and the
                    // finally closes it before any redirect retry or return.
                    val inputStream = DataSourceInputStream(statsDataSource, currentDataSpec)
                    try {
                        val responseBody = Util.toByteArray(inputStream)
                        // The LoadEventInfo records the first dataSpec even after redirects, while
                        // lastOpenedUri reflects the URI actually read. The load duration is
                        // passed as 0.
                        val loadEventInfo = LoadEventInfo(
                            LoadEventInfo.getNewId(),
                            dataSpec,
                            statsDataSource.lastOpenedUri,
                            statsDataSource.lastResponseHeaders,
                            SystemClock.elapsedRealtime(),
                            0L,
                            responseBody.size.toLong()
                        )
                        val response = g5.LoadResponse(responseBody)
                        response.c = loadEventInfo
                        return DrmResponse(response)
                    } catch (e: HttpDataSource.InvalidResponseCodeException) {
                        val responseCode = e.responseCode
                        var redirectUrl: String? = null
                        // A redirect is followed only for a 307 or 308 with fewer than five
                        // earlier manual redirects and a non-empty Location header, and the first
                        // Location value is used. Five redirects are therefore followed, and a
                        // sixth 307 or 308 is rethrown.
                        if ((responseCode == 307 || responseCode == 308) && manualRedirectCount < 5) {
                            val headerFields = e.headerFields
                            if (headerFields != null) {
                                val locations = headerFields["Location"] as List<*>?
                                if (locations != null && !locations.isEmpty()) {
                                    redirectUrl = locations[0] as String?
                                }
                            }
                        }
                        if (redirectUrl == null) {
                            throw e
                        }
                        manualRedirectCount++
                        val builder = currentDataSpec.buildUpon()
                        builder.setUri(Uri.parse(redirectUrl))
                        currentDataSpec = builder.build()
                    } finally {
                        Util.closeQuietly(inputStream)
                    }
                }
            } catch (e: Exception) {
                // Any exception in the loop, including a rethrown response error that was not
                // redirected, leaves as a MediaDrmCallbackException carrying the first dataSpec
                // and the stats collected so far.
                throw MediaDrmCallbackException(dataSpec, statsDataSource.lastOpenedUri, statsDataSource.responseHeaders, statsDataSource.bytesRead, e)
            }
        }

        // Math.getExponent returns 1024 only for NaN and infinities, so every finite double,
        // subnormals included, passes.
        @JvmStatic
        fun isFinite(value: Double): Boolean {
            return Math.getExponent(value) <= 1023
        }

        /** Significand bits of [value], including the implicit leading bit for normal values. */
        @JvmStatic
        fun getSignificand(value: Double): Long {
            // Zero and subnormals report exponent -1023 and return their 52 fraction bits shifted
            // left by one. Normal values get bit 52 set, so 1.0, whose fraction is 0, returns
            // 0x10000000000000.
            checkArgumentMessage("not a normal value", isFinite(value))
            val exponent = Math.getExponent(value)
            val bits = value.toRawBits() and 0xfffffffffffffL
            if (exponent == -1023) {
                return bits shl 1
            }
            return bits or 0x10000000000000L
        }

        @JvmStatic
        fun isAvifStream(reader: Reader): Boolean {
            // An existing Y9.CachedReader is reused rather than wrapped again. An IOException during the
            // check counts as not AVIF.
            val buffer = if (reader is Y9.CachedReader) reader else Y9.CachedReader(reader)
            return try {
                AvifDecoder.isAvifImage(buffer.a())
            } catch (e: IOException) {
                false
            }
        }

        // Adds an int offset, packed as two 32-bit ints, to a float offset packed the same way,
        // converting each int half to Float before adding. (1.5f, 2.0f) plus (3, -1) gives (4.5f,
        // 1.0f); the low int half is read as signed, so -1 subtracts.
        @JvmStatic
        fun addIntOffset(offset: Long, intOffset: Long): Long {
            val x = Float.fromBits((offset shr 32).toInt()) + (intOffset shr 32).toInt()
            val y = Float.fromBits((offset and 0xffffffffL).toInt()) + (intOffset and 0xffffffffL).toInt()
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        // Uses the same rounding and packing as n0, with the halves assembled in the other order.
        // Math.round rounds halves upward, so 2.5f becomes 3 and -2.5f becomes -2.
        @JvmStatic
        fun roundToIntOffset(offset: Long): Long {
            val roundedX = Math.round(Float.fromBits((offset shr 32).toInt()))
            return (Math.round(Float.fromBits((offset and 0xffffffffL).toInt())).toLong() and 0xffffffffL) or
                    (roundedX.toLong() shl 32)
        }
    }
}
