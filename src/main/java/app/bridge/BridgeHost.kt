/*
 * Bundles many unrelated adapters into one class that implements ten interfaces, and each behaves
 * according to the object stored in target. Each constructor fills target with one kind of object,
 * and each method casts target back to the type it needs, so calling a method on an instance built
 * for another role fails at the cast. The largest group turns user maps, lists and field-value
 * sentinels into Value trees plus a field mask and a transform list: buildSetResult,
 * buildWriteResult, buildUpdateResult and parseTopLevelValue each pick a ParseAccumulator source
 * code, and parseValue recurses and records paths and transforms into that shared accumulator. The
 * companion object validates toolbar menu configs, assigns item and group ids, and then populates
 * and styles Android menu items; assignItemIds and assignGroupIds must fill the id maps before
 * populateMenu reads them.
 */
package app.bridge

import A.BridgeMessagePort
import Ed.DeleteFieldValue
import Ed.FieldValue
import H6.A0_2
import Hd.ParsedWriteData
import Ii.ModuleDslTypes
import Kd.Values
import L6.ClickEvent
import L6.ExpireEvent
import L6.ImpressionEvent
import L6.ShowError
import app.ads.NetworkService
import app.ads.Logger2
import M6.DrawScopeRef
import vast.VastException
import M6.HttpReply
import M6.VastCodedException
import M6.ForwardingAdState
import O0.ArgumentChecks
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.util.Base64
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import androidx.compose.runtime.State
import androidx.core.internal.view.SupportMenuItem
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.appbar.MaterialToolbar
import com.google.protobuf.NullValue
import expo.modules.kotlin.views.ComposeFunctionHolder
import expo.modules.securestore.SecureStoreOptions
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.InvocationHandler
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.KeyStore
import java.security.MessageDigest
import java.util.Arrays
import java.util.Collections
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONObject
import sk.ModalBottomSheetContent
import ue.Value
import ue.MapValue

class BridgeHost : WebMessageListenerBoundaryInterface, Ai.SecureStoreKeys, SupportSQLiteQuery, K6.AdListener, Continuation<String, Any?>, Q4.b_2,
    m6.ComponentFactory, Tk.AnnotationArgumentVisitor, SuccessContinuation<dd.CrashlyticsSettings?, Void?>, P5.CacheKeyUpdater {

    /**
     * The one object this instance adapts. Only constructors set it, so its runtime type decides
     * which methods can be called; the no-argument constructor leaves it null, and every method
     * that casts it then fails.
     */
    @JvmField
    var target: Any? = null

    constructor()

    /**
     * Accepts any object, so the caller must pass the type that the later methods cast to, such as
     * Parcel for writeByte or Kd.DatabaseId for parsing document references.
     */
    constructor(value: Any?) {
        target = value
    }

    constructor(kotlinJvmBinaryClass: Gk.KotlinJvmBinaryClass) {
        target = kotlinJvmBinaryClass
    }

    constructor(networkClient: NetworkService) {
        target = networkClient
    }

    // Builds one row of arcs per time segment; each arc covers a pair of coordinates.
    constructor(arcModes: IntArray, timePoints: FloatArray, values: Array<FloatArray>) {
        // n time points give n - 1 segments, and values needs at least n rows because each segment
        // reads rows segment and segment + 1.
        val segmentCount = timePoints.size - 1
        val arcs = arrayOfNulls<Array<A.SplineArc?>>(segmentCount)
        // Both arcDirection and mode carry over between iterations: case 3 alternates from the
        // previous direction, and an arcModes value outside 0..5 reuses the previous mode (1 for
        // the first segment). Example: arcModes [1, 3, 3, 0] gives modes 1, 2, 1, 3.
        var arcDirection = 1
        var mode = 1
        for (segment in 0 until segmentCount) {
            when (arcModes[segment]) {
                0 -> mode = 3
                1 -> {
                    arcDirection = 1
                    mode = arcDirection
                }
                2 -> {
                    arcDirection = 2
                    mode = arcDirection
                }
                3 -> {
                    // flips the direction used by the previous segment
                    arcDirection = if (arcDirection != 1) 1 else 2
                    mode = arcDirection
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val startValues = values[segment]
            val endValues = values[segment + 1]
            val startTime = timePoints[segment]
            val endTime = timePoints[segment + 1]
            // Half the coordinate count, rounded up: 4 values give 2 arcs, over indices (0, 1) and
            // (2, 3).
            val arcCount = startValues.size / 2 + startValues.size % 2
            val segmentArcs = arrayOfNulls<A.SplineArc>(arcCount)
            for (arc in 0 until arcCount) {
                val index = arc * 2
                segmentArcs[arc] = A.SplineArc(
                    mode, startTime, endTime,
                    startValues[index], startValues[index + 1],
                    endValues[index], endValues[index + 1]
                )
            }
            arcs[segment] = segmentArcs
        }
        // target ends up as the arc table, indexed first by segment and then by coordinate pair.
        target = arcs
    }

    constructor(kind: Int) {
        // Only codes 11 and 29 create a helper. 11 gives the Cb.IntFlags that addIfEnabled
        // updates, and 29 gives a four-byte ByteBuffer that the digest method a reuses for one
        // Int; any other code leaves target null.
        target = when (kind) {
            11 -> Cb.IntFlags(0)
            29 -> ByteBuffer.allocate(4)
            else -> null
        }
    }

    fun decryptSecureEntry(
        key: String,
        jsonObject: JSONObject,
        privateKeyEntry: KeyStore.PrivateKeyEntry,
        options: SecureStoreOptions,
        callback: e6.o_2,
        continuation: kotlin.coroutines.Continuation<Any?>
    ): Any? {
        // The AES key is stored RSA-encrypted under "esk"; unwrap it and decrypt the item with it.
        val encryptedSecretKey = Base64.decode(jsonObject.getString("esk"), Base64.DEFAULT)
        // Uses the same RSA transformation string that q puts at the start of the key alias;
        // decrypting with the private key yields the raw AES key bytes.
        val cipher = Cipher.getInstance("RSA/None/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.privateKey)
        val secretKeyBytes = cipher.doFinal(encryptedSecretKey)
        val key2 = SecretKeySpec(secretKeyBytes, "AES")
        // The remaining work goes to the AESEncryptor in target, with the unwrapped key wrapped as
        // a KeyStore.SecretKeyEntry and the options, callback and continuation passed through
        // unchanged.
        return (target as Td.AESEncryptor).G(key, jsonObject, KeyStore.SecretKeyEntry(key2), options, callback, continuation)
    }

    override fun B(classId: al.ClassId, name: al.Name): Tk.AnnotationArgumentVisitor? {
        return null
    }

    /**
     * Builds a JsonValueWriter over a fresh StringWriter from the four settings of the
     * Bd.JsonEncoderConfig in target, then calls h with the value, then j, then flushes b, and
     * returns the text collected in the StringWriter.
     */
    fun serializeToJson(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = target as Bd.JsonEncoderConfig
            val jsonWriter = Bd.JsonValueWriter(writer, config.a, config.b, config.c, config.d)
            jsonWriter.h(value)
            jsonWriter.j()
            jsonWriter.b.flush()
        } catch (e: IOException) {
            // writing to a StringWriter does not fail
        }
        return writer.toString()
    }

    override fun D(name: al.Name, classId: al.ClassId, entryName: al.Name) {}

    fun writeByte(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    fun writeFloat(value: Float) {
        (target as Parcel).writeFloat(value)
    }

    // Writes a packed text unit: a type byte (0 unspecified, 1 sp, 2 em) followed by the value if specified.
    fun writeVector(value: Long) {
        // The type byte always comes first, and the float follows only when the type is not 0, so
        // a reader must check the byte before reading a float. Example: an em value writes byte 2
        // and then its float; an unspecified one writes only byte 0.
        val type = F1.PackedTextUnit.b(value)
        var typeCode: Byte = 0
        if (!F1.TextUnitTypes.a(type, 0L)) {
            if (F1.TextUnitTypes.a(type, 4294967296L)) {
                typeCode = 1
            } else if (F1.TextUnitTypes.a(type, 8589934592L)) {
                typeCode = 2
            }
        }
        writeByte(typeCode)
        if (!F1.TextUnitTypes.a(F1.PackedTextUnit.b(value), 0L)) {
            writeFloat(F1.PackedTextUnit.c(value))
        }
    }

    /**
     * Turns the requested ClassId into a JVM binary name and asks ai.a_2.K0 to load it through the
     * ClassLoader in target; a null result is returned as null instead of a FoundClass.
     */
    fun loadClassForRequest(request: Kk.ClassLoadRequest): Hk.FoundClass? {
        val classId = request.a
        val packageName = classId.a
        // Nested class segments are joined with '$', as JVM binary names require: Outer.Inner
        // becomes Outer$Inner.
        val relativeName = classId.b.a.a.replace('.', '$')
        // When packageName.a.c() is false, the package text and a dot are prefixed, so package a.b
        // with Outer$Inner gives a.b.Outer$Inner; otherwise the relative name stands alone.
        val className = if (!packageName.a.c()) packageName.a.a + "." + relativeName else relativeName
        val loadedClass = ai.a_2.K0(className, target as ClassLoader)
        if (loadedClass != null) {
            return Hk.FoundClass(loadedClass)
        }
        return null
    }

    /**
     * When the queue's c() reports 1, a constant true state is returned and nothing is registered.
     * Otherwise a fresh state from r0.h_2.v(false) is registered with the queue inside a
     * LoadedMarker tied to this instance, and that same state object is returned to the caller.
     */
    fun createLoadingFuture(): State<Boolean> {
        val queue = D2.LoadQueue.a()
        if (queue.c() == 1) {
            return B1.ConstantState(true)
        }
        val loaded = r0.h_2.v(false)
        queue.h(B1.LoadedMarker(loaded, this))
        return loaded
    }

    // Shrinks the drawing area by the given insets and moves the origin to the top-left inset.
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val drawScope = target as DrawScopeRef
        val transform = drawScope.p()
        // A() holds two float bit patterns in one Long: left and right are subtracted from the
        // high 32 bits, and top and bottom from the low 32. Example: 100 and 50 with insets left
        // 10, top 5, right 20, bottom 5 give 70 and 40.
        val width = Float.fromBits((drawScope.A() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((drawScope.A() and 0xffffffffL).toInt()) - (bottom + top)
        // Repacks both results in the same high/low layout before they are checked and passed to
        // O.
        val size = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        // A negative result, for example insets larger than the area, goes to ArgumentChecks.a
        // with the message; a NaN also fails both >= tests.
        if (!(Float.fromBits((size shr 32).toInt()) >= 0.0f && Float.fromBits((size and 0xffffffffL).toInt()) >= 0.0f)) {
            ArgumentChecks.a("Width and height must be greater than or equal to zero")
        }
        // O receives the reduced size first, then g on the transform from p() receives (left,
        // top).
        drawScope.O(size)
        transform.g(left, top)
    }

    /**
     * Every element shares one source-4 accumulator and gets a fresh path-less context, and is
     * passed through Qd.CustomClassMapper.b first. Because the path is null, any field-value
     * sentinel in the list is rejected by parseValue.
     */
    fun parseValueList(targetList: List<*>): ArrayList<Value?> {
        val accumulator = Bj.ParseAccumulator(4)
        val newList = ArrayList<Value?>(targetList.size)
        for (i in targetList.indices) {
            val value = targetList[i]
            val entryContext = e6.o_2(accumulator, null, true, 2)
            newList.add(parseValue(Qd.CustomClassMapper.b(value, Qd.ErrorPath.d), entryContext))
        }
        return newList
    }

    /**
     * Recursively converts one user value into a Value and records into the shared accumulator as
     * it goes: leaf paths go into the set in accumulator.c, which the callers use as the field
     * mask, and transforms go through context.i. A null return means the value produced no data at
     * this path (a transform or a merge delete), and callers skip it.
     */
    fun parseValue(input: Any?, context: e6.o_2): Value? {
        val path = context.d as Kd.FieldPath?
        val accumulator = context.c as Bj.ParseAccumulator
        if (input is Map<*, *>) {
            // An empty map still records its own non-empty path, so writing {} at a nested field
            // appears in the mask even though no leaf below it will.
            if (input.isEmpty()) {
                if (path != null && !path.isEmpty()) {
                    (accumulator.c as HashSet<Any?>).add(path)
                }
                val builder = Value.G()
                builder.m(MapValue.c())
                return builder.build() as Value
            }
            // A non-empty map records nothing for itself; only its leaves add paths, so the mask
            // names the deepest fields written.
            val mapBuilder = MapValue.f()
            for ((key, value) in input) {
                if (key !is String) {
                    throw context.o(String.format("Non-String Map key (%s) is not allowed", key))
                }
                // Children share the accumulator. Inside a list the path stays null; otherwise
                // path.b appends the key. E(key) is called on the child context before the
                // recursion.
                val childPath = if (path == null) null else path.b(key) as Kd.FieldPath
                val childContext = e6.o_2(accumulator, childPath, false, 2)
                childContext.E(key)
                val parsed = parseValue(value, childContext)
                // Entries that became transforms or deletes return null and are left out of the
                // map.
                if (parsed != null) {
                    mapBuilder.c(key, parsed)
                }
            }
            val builder = Value.G()
            builder.l(mapBuilder)
            return builder.build() as Value
        }
        if (input is FieldValue) {
            // Sentinels are accepted only when context.t() holds and only where a field path
            // exists; a path-less context means the value is inside a list.
            if (!context.t()) {
                throw context.o(input.a() + "() can only be used with set() and update()")
            }
            if (path == null) {
                throw context.o(input.a() + "() is not currently supported inside arrays")
            }
            if (input is DeleteFieldValue) {
                // accumulator.b is the source chosen by the entry point: buildWriteResult uses 2
                // and buildUpdateResult uses 3. Under 2, a delete becomes a mask entry with no
                // value. Under 3, a nested delete fails, because buildUpdateResult skips top-level
                // deletes before calling here, which the assertion on a non-empty path checks.
                // Source 1 from buildSetResult reaches the final error.
                val source = accumulator.b
                if (source == 2) {
                    (accumulator.c as HashSet<Any?>).add(path)
                    return null
                }
                if (source == 3) {
                    com.bumptech.glide.e_2.R(
                        path.a.size > 0,
                        "FieldValue.delete() at the top level should have already been handled."
                    )
                    throw context.o("FieldValue.delete() can only appear at the top level of your update data")
                }
                throw context.o("FieldValue.delete() can only be used with update() and set() with SetOptions.merge()")
            }
            // Transform sentinels register an operation at the path through context.i and return
            // null, so no value is stored there and, unlike leaves, the path is not added to the
            // mask set.
            if (input is Ed.ServerTimestampFieldValue) {
                context.i(path, Ld.ServerTimestampOperation.a)
                return null
            }
            if (input is Ed.ArrayUnionFieldValue) {
                // Union and remove elements are parsed as a standalone list with their own
                // accumulator, so sentinels inside them are rejected.
                val elements = parseValueList(input.c)
                context.i(path, Ld.ArrayUnion(elements))
                return null
            }
            if (input is Ed.ArrayRemoveFieldValue) {
                val elements = parseValueList(input.c)
                context.i(path, Ld.ArrayRemove(elements))
                return null
            }
            // A sentinel that matched none of the types above is reported through e_2.F, and the
            // explicit throw keeps this branch from falling through.
            if (input !is Ed.NumericIncrementFieldValue) {
                com.bumptech.glide.e_2.F("Unknown FieldValue type: %s", input.javaClass.name)
                throw NullPointerException()
            }
            // The increment operand is parsed as a top-level value with nested lists disallowed;
            // parseTopLevelValue asserts that it is non-null and registered no transforms.
            val operand = parseTopLevelValue(input.c, false)
            context.i(path, Ld.NumericIncrement(operand))
            return null
        }
        // Every remaining case is a leaf (list, null, reference or scalar), so its path joins the
        // mask set before conversion; a list counts as one leaf even though its elements are
        // parsed.
        if (path != null) {
            (accumulator.c as HashSet<Any?>).add(path)
        }
        if (input is List<*>) {
            // A list found in a list context is rejected unless the source is 5, the code
            // parseTopLevelValue uses when arrays are allowed.
            if (context.b && accumulator.b != 5) {
                throw context.o("Nested arrays are not supported")
            }
            val arrayBuilder = ue.ArrayValue.g()
            for (element in input) {
                // Elements get no path, so sentinels in them fail; a null result is stored as
                // NULL_VALUE so that positions are kept.
                var parsed = parseValue(element, e6.o_2(accumulator, null, true, 2))
                if (parsed == null) {
                    val nullBuilder = Value.G()
                    nullBuilder.n(NullValue.NULL_VALUE)
                    parsed = nullBuilder.build() as Value
                }
                arrayBuilder.c(parsed)
            }
            val builder = Value.G()
            builder.c(arrayBuilder)
            return builder.build() as Value
        }
        if (input == null) {
            return Values.c
        }
        // Java arrays are refused with a hint, since only List is converted above.
        if (input.javaClass.isArray) {
            throw context.o("Arrays are not supported; use a List instead")
        }
        // A document reference must equal the Kd.DatabaseId held in target; on a mismatch the
        // error names both ids by their a and b parts.
        if (input is Ed.DocumentRef) {
            val databaseId = input.b.c
            val expectedDatabaseId = target as Kd.DatabaseId
            if (databaseId == expectedDatabaseId) {
                return Values.m(input)
            }
            throw context.o(
                "Document reference is for database " + databaseId.a + "/" + databaseId.b +
                    " but should be for database " + expectedDatabaseId.a + "/" + expectedDatabaseId.b
            )
        }
        if (input is Md.PipelineExpression) {
            throw context.o("Pipeline expressions are not supported user objects")
        }
        // Anything else is left to Values.g, and its IllegalArgumentException is rethrown as a
        // context error that names the class.
        try {
            return Values.g(input)
        } catch (e: IllegalArgumentException) {
            throw context.o("Unsupported type: " + input.javaClass.name)
        }
    }

    /**
     * Merge-style write (source 2): parses the whole map, then either uses the paths it collected
     * as the mask or checks a caller-supplied mask against them.
     */
    fun buildWriteResult(writes: Map<*, *>, fieldMask: Ld.FieldMask?): ParsedWriteData {
        val helper = Bj.ParseAccumulator(2)
        val fieldPaths = helper.c as HashSet<Kd.FieldPath>
        val fieldTransforms = helper.d as ArrayList<Ld.FieldTransform>
        val updateContext = e6.o_2(helper, Kd.FieldPath.e, false, 2)
        val data = parseDocumentData(writes, updateContext)
        // Each mask path must satisfy maskPath.i with at least one collected leaf path or
        // transform path. The labelled continue moves to the next mask path on the first match, so
        // reaching the throw means nothing matched.
        if (fieldMask != null) {
            val maskPaths = fieldMask.a as Set<Kd.FieldPath>
            maskLoop@ for (maskPath in maskPaths) {
                for (path in fieldPaths) {
                    if (maskPath.i(path)) {
                        continue@maskLoop
                    }
                }
                for (transform in fieldTransforms) {
                    if (maskPath.i(transform.a)) {
                        continue@maskLoop
                    }
                }
                throw IllegalArgumentException(
                    "Field '" + maskPath.c() + "' is specified in your field mask but not in your input data."
                )
            }
            // Only transforms whose path satisfies i for some mask path survive; the break adds
            // each transform at most once.
            val filteredTransforms = ArrayList<Ld.FieldTransform>()
            for (transform in fieldTransforms) {
                val transformPath = transform.a
                for (maskPath in maskPaths) {
                    if (maskPath.i(transformPath)) {
                        filteredTransforms.add(transform)
                        break
                    }
                }
            }
            return ParsedWriteData(data, fieldMask, Collections.unmodifiableList(filteredTransforms))
        }
        // Without a mask, every leaf path recorded during parsing becomes the mask and all
        // transforms are kept.
        return ParsedWriteData(data, Ld.FieldMask(fieldPaths), Collections.unmodifiableList(fieldTransforms))
    }

    // Data source 5 allows nested arrays, 4 does not.
    fun parseTopLevelValue(data: Any?, allowArrays: Boolean): Value? {
        val context = Bj.ParseAccumulator(if (allowArrays) 5 else 4)
        val updateContext = e6.o_2(context, Kd.FieldPath.e, false, 2)
        val parsed = parseValue(Qd.CustomClassMapper.b(data, Qd.ErrorPath.d), updateContext)
        // Both checks go through e_2.R: the result must be non-null, and the accumulator's
        // transform list d must have stayed empty.
        com.bumptech.glide.e_2.R(parsed != null, "Parsed data should not be null.")
        com.bumptech.glide.e_2.R((context.d as ArrayList<*>).isEmpty(), "Field transforms should have been disallowed.")
        return parsed
    }

    /**
     * Plain set (source 1): the whole map is parsed, no mask is produced, and the transforms
     * collected in helper.d are returned unmodifiable.
     */
    fun buildSetResult(overlays: Map<*, *>): ParsedWriteData {
        val helper = Bj.ParseAccumulator(1)
        val update = e6.o_2(helper, Kd.FieldPath.e, false, 2)
        val data = parseDocumentData(overlays, update)
        return ParsedWriteData(data, null, Collections.unmodifiableList(helper.d as ArrayList<*>))
    }

    fun buildUpdateResult(updateData: Map<*, *>): ParsedWriteData {
        val leaf = Bj.ParseAccumulator(3)
        // fieldMask is the accumulator's own set, so the nested leaf paths that parseValue records
        // land in the same mask as the top-level paths added below.
        val fieldMask = leaf.c as HashSet<Any?>
        val rootPath = Kd.FieldPath.e
        val data = Kd.ObjectValue()
        for ((key, value) in updateData) {
            // Each key must be a String, or the cast throws. It is turned into a field path by
            // Ed.UserFieldPath.a.
            val fieldPath = Ed.UserFieldPath.a(key as String).a
            if (value is DeleteFieldValue) {
                // Add it to the field mask, but don't add anything to the overlays.
                fieldMask.add(fieldPath)
                continue
            }
            // The child path is the root extended by the parsed field path, and each segment h(i)
            // is passed to E before parsing.
            val childPath = if (rootPath == null) null else rootPath.a(fieldPath) as Kd.FieldPath
            val variable = e6.o_2(leaf, childPath, false, 2)
            if (childPath != null) {
                for (i in 0 until childPath.a.size) {
                    variable.E(childPath.h(i))
                }
            }
            val parsed = parseValue(Qd.CustomClassMapper.b(value, Qd.ErrorPath.d), variable)
            // A null parse means a transform was registered, so neither the mask nor data gets
            // this field; the transform comes back through leaf.d.
            if (parsed != null) {
                fieldMask.add(fieldPath)
                data.h(fieldPath, parsed)
            }
        }
        return ParsedWriteData(data, Ld.FieldMask(fieldMask), Collections.unmodifiableList(leaf.d as ArrayList<*>))
    }

    /**
     * Registers the property name on the A0_2 in target with one converter for the function holder
     * and one for String, then returns a D2.NamedValue carrying the name.
     */
    fun resolveComposeFunction(property: KProperty<*>): Any {
        val owner = target as A0_2
        val name = property.name
        // Converters are looked up in gi.ConverterCache.a by (class, false). When none is found, one is built
        // here, falling back to typeOf if building through hi.LazyType throws.
        var holderConverter = gi.ConverterCache.a.get(Pair(ComposeFunctionHolder::class, false)) as gi.DescribedTypeConverter?
        if (holderConverter == null) {
            // runCatching swallows any failure of the LazyType path, and typeOf is used only then,
            // so a converter type is always produced.
            val holderType = runCatching {
                hi.LazyType(
                    t4.t_2.j0(
                        wj.q_2.b(
                            ComposeFunctionHolder::class.java,
                            false,
                            Arrays.asList(wj.q_2.a(oi.e_2::class.java, false, null))
                        )
                    ),
                    ModuleDslTypes.d
                )
            }.getOrNull() ?: ModalBottomSheetContent.M0(typeOf<ComposeFunctionHolder<oi.e_2>>())
            holderConverter = gi.DescribedTypeConverter(holderType, null)
        }
        var nameConverter = gi.ConverterCache.a.get(Pair(String::class, false)) as gi.DescribedTypeConverter?
        if (nameConverter == null) {
            val nameType = runCatching {
                hi.LazyType(t4.t_2.j0(wj.q_2.i), ModuleDslTypes.e)
            }.getOrNull() ?: ModalBottomSheetContent.M0(typeOf<String>())
            nameConverter = gi.DescribedTypeConverter(nameType, null)
        }
        owner.C0(name, arrayOf(holderConverter, nameConverter))
        return D2.NamedValue(property.name)
    }

    fun rotateAround(center: Long, degrees: Float) {
        val transform = (target as DrawScopeRef).p()
        // center holds two floats in one Long: the high 32 bits give cx and the low 32 bits give
        // cy, each read with Float.fromBits.
        val cx = Float.fromBits((center shr 32).toInt())
        val cy = Float.fromBits((center and 0xFFFFFFFFL).toInt())
        // l is placed between g with the center and g with the negated center, in that order.
        transform.g(cx, cy)
        transform.l(degrees)
        transform.g(-cx, -cy)
    }

    fun scaleAround(sx: Float, sy: Float, center: Long) {
        val transform = (target as DrawScopeRef).p()
        val cx = Float.fromBits((center shr 32).toInt())
        val cy = Float.fromBits((center and 0xFFFFFFFFL).toInt())
        transform.g(cx, cy)
        // Same bracketing as rotateAround, with a and the two scale factors in place of l.
        transform.a(sx, sy)
        transform.g(-cx, -cy)
    }

    fun translate(tx: Float, ty: Float) {
        (target as DrawScopeRef).p().g(tx, ty)
    }

    /**
     * Feeds keyBytes and then the four bytes of the frame number to the digest; a null value
     * returns first and contributes nothing.
     */
    override fun a(keyBytes: ByteArray, value: Any?, messageDigest: MessageDigest) {
        val frame = value as Int? ?: return
        messageDigest.update(keyBytes)
        val buffer = target as ByteBuffer
        // The ByteBuffer in target is shared by all calls, so it is locked while it is reset,
        // filled and read. position(0) makes putInt overwrite the same bytes, and with the
        // four-byte buffer from kind 29, array() is exactly the Int in ByteBuffer's default
        // big-endian order: frame 1 hashes as 00 00 00 01.
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            messageDigest.update(buffer.putInt(frame).array())
        }
    }

    /**
     * The ad callbacks b, c, e, m, n and o each log through Logger2.c with the location from the
     * ForwardingAdState in target, then forward the same arguments to adData.c; b also sets h to
     * true first.
     */
    override fun b(event: D4.AdShow) {
        val adData = target as ForwardingAdState
        Logger2.c("Forwarding onAdRequestedToShow: location=${adData.a.location}, auctionId=${event.a}", null)
        adData.h = true
        adData.c.b(event)
    }

    override fun c(event: D4.AdShow, error: Ud.g_2?) {
        val adData = target as ForwardingAdState
        val statusResult = if (error == null) "SUCCESS" else "FAILURE"
        // errorCode is read from error.b only when there is an error, so a success logs
        // errorCode=null.
        val errorCode = if (error != null) error.b as ShowError? else null
        Logger2.c(
            "Forwarding onAdShown: location=${adData.a.location}, auctionId=${event.a}, status=$statusResult, errorCode=$errorCode",
            null
        )
        // h ends true only when the show succeeded; a failed show clears the true that b set.
        adData.h = error == null
        adData.c.c(event, error)
    }

    /**
     * Builds R5.r_2 from the fields b to h of the bd.c_2 in target, in that order; if any field
     * has a different type than its cast, the cast throws.
     */
    override fun create(): Any {
        val module = target as bd.c_2
        return R5.r_2(
            module.b as U5.ComponentProvider,
            module.c as U5.ComponentProvider,
            module.d as U5.ComponentProvider,
            module.e as U5.ComponentProvider,
            module.f as R5.n,
            module.g as R5.n,
            module.h as j3.Clock
        )
    }

    override fun e(event: ImpressionEvent) {
        val adData = target as ForwardingAdState
        Logger2.c("Forwarding onImpressionRecorded: location=${adData.a.location}, auctionId=${event.a}", null)
        adData.c.e(event)
    }

    override fun f() {}

    override fun g(name: al.Name, value: Any?) {}

    /**
     * Lists the two capabilities this listener reports to the webview boundary layer; the
     * array-buffer one corresponds to the payload type 1 branch in onPostMessage.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    override fun h(name: al.Name): Tk.ArrayArgumentVisitor? {
        if ("b" == name.b()) {
            return Uk.OwnedArrayVisitor(this, 2)
        }
        return null
    }

    /**
     * Builds the key alias from q plus a suffix that separates authenticated from unauthenticated
     * keys. Example: keychainService "svc" with authentication gives
     * RSA/None/PKCS1Padding:svc:keystoreAuthenticated.
     */
    override fun i(options: SecureStoreOptions, requireAuthentication: Boolean): String {
        val usageKey = if (requireAuthentication) "keystoreAuthenticated" else "keystoreUnauthenticated"
        return q(options) + ":" + usageKey
    }

    override fun bindTo(statement: SupportSQLiteProgram) {
        val query = target as F4.BoundRoomQuery
        val length = query.d.size
        // SQLite parameters are 1-based, so binding starts at 1 and slot 0 is never read. d[i]
        // picks the source array for index i: 1 is a long from e, 2 a double from f, 3 a string
        // from g, 4 a blob from h, and 5 binds null. Any other code leaves the index unbound.
        for (i in 1 until length) {
            when (query.d[i]) {
                1 -> statement.bindLong(i, query.e[i])
                2 -> statement.bindDouble(i, query.f[i])
                // The !! throws if a slot typed as a string or blob holds null.
                3 -> statement.bindString(i, query.g[i]!!)
                4 -> statement.bindBlob(i, query.h[i]!!)
                5 -> statement.bindNull(i)
            }
        }
    }

    override val sql: String
        get() = (target as F4.BoundRoomQuery).b

    override val argCount: Int
        get() = (target as F4.BoundRoomQuery).c

    override fun m(event: ClickEvent, error: j4.AdClickError?) {
        // For clicks, the auction id comes from event.b, and only whether an error exists is
        // logged.
        val adData = target as ForwardingAdState
        Logger2.c(
            "Forwarding onAdClicked: location=${adData.a.location}, auctionId=${event.b}, hasError=${error != null}",
            null
        )
        adData.c.m(event, error)
    }

    override fun n(event: g5.AdLoad, error: g5.AdLoadError?) {
        val adData = target as ForwardingAdState
        val statusMsg = if (error == null) "SUCCESS" else "FAILURE"
        val auctionId = event.a as String?
        val errorCode = if (error != null) error.b as L6.LoadError? else null
        Logger2.c(
            "Forwarding onAdLoaded: location=${adData.a.location}, auctionId=$auctionId, status=$statusMsg, errorCode=$errorCode",
            null
        )
        // k is overwritten on every load callback, so it reflects only the latest load outcome.
        adData.k = error == null
        adData.c.n(event, error)
    }

    override fun o(event: ExpireEvent) {
        val adData = target as ForwardingAdState
        // Expiry logs event.b as the reason and forwards without touching h or k.
        Logger2.c("Forwarding onAdExpired: location=${adData.a.location}, reason=${event.b}", null)
        adData.c.o(event)
    }

    override fun onPostMessage(
        webView: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        // The raw invocation handlers are wrapped into typed boundary interfaces through
        // Cn.BoundaryProxies.k before use; getPorts() must be non-null, or the !! throws.
        val messageInternal = Cn.BoundaryProxies.k(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        val ports = messageInternal.getPorts()!!
        val jsMessagePorts = arrayOfNulls<BridgeMessagePort>(ports.size)
        for (i in ports.indices) {
            val jsMesPort = BridgeMessagePort(23, false)
            jsMesPort.b = Cn.BoundaryProxies.k(WebMessagePortBoundaryInterface::class.java, ports[i]) as WebMessagePortBoundaryInterface
            jsMessagePorts[i] = jsMesPort
        }

        var jsMessage: Q4.WebMessage? = null
        // Typed payloads are read only when R4.WebFeature.d.b() holds. Otherwise the message's plain data
        // is used.
        if (R4.WebFeature.d.b()) {
            val msgData = Cn.BoundaryProxies.k(
                WebMessagePayloadBoundaryInterface::class.java,
                messageInternal.getMessagePayload()
            ) as WebMessagePayloadBoundaryInterface
            // Payload type 0 becomes a string message and type 1 an array-buffer message; any
            // other type leaves jsMessage null, and the listener is then not called.
            when (msgData.getType()) {
                0 -> jsMessage = Q4.WebMessage(msgData.getAsString())
                1 -> jsMessage = Q4.WebMessage(msgData.getAsArrayBuffer())
            }
        } else {
            jsMessage = Q4.WebMessage(messageInternal.getData())
        }

        if (jsMessage != null) {
            val reply: IsomorphicObjectBoundaryInterface =
                Cn.BoundaryProxies.k(JsReplyProxyBoundaryInterface::class.java, replyProxy) as JsReplyProxyBoundaryInterface
            // getOrCreatePeer returns the peer already attached to this reply handle or creates
            // one through the factory, so messages on one channel reuse a single R4.ReplyProxy;
            // the message then goes to the Q4.WebMessageListener in target.
            val jsReplyProxy = reply.getOrCreatePeer(Hj.PeerFactory(reply, 5)) as R4.ReplyProxy
            (target as Q4.WebMessageListener).onPostMessage(webView, jsMessage, sourceOrigin, isMainFrame, jsReplyProxy)
        }
    }

    // VAST error codes: 301 for failed fetches, 303 for an empty response.
    suspend fun fetchVast(url: String): Result<String> {
        // The GET runs on the IO dispatcher through the P6.AdHttpClient in target with no headers;
        // the Result holds either the non-empty XML or a VastException.
        return runCatching {
            val networkClient = target as NetworkService
            val headers = emptyMap<String, String>()
            val client = networkClient as P6.AdHttpClient
            val responseWrapper = withContext(Dispatchers.IO) {
                client.get(url, headers)
            } as HttpReply
            // A reply whose a flag is false fails with code 301, and b goes into the message:
            // status 500 gives "HTTP response code: 500".
            if (!responseWrapper.a) {
                throw VastException("Failed to fetch VAST. HTTP response code: ${responseWrapper.b}", 301)
            }
            val vastXml = responseWrapper.f.value as String?
            if (vastXml.isNullOrEmpty()) {
                throw VastException("Received empty VAST response.", 303, 0)
            }
            vastXml
        }.recoverCatching { e ->
            val vastError: VastCodedException? = e as? VastException
            val vastErrorCode = vastError?.a ?: 301
            Logger2.e(
                "VAST fetch failed: url=$url, vastErrorCode=$vastErrorCode, errorType=${e.javaClass.simpleName}, message=${e.message}",
                e
            )
            if (e is VastException) {
                throw e
            }
            throw VastException("Error fetching VAST from URL: $url. ${e.message}", 301)
        }
    }

    /**
     * The alias starts with the RSA transformation that decryptSecureEntry uses, followed by the
     * keychain service.
     */
    override fun q(options: SecureStoreOptions): String {
        return "RSA/None/PKCS1Padding:" + options.keychainService
    }

    /**
     * Only enabled values are passed to a on the IntFlags in target; disabled ones leave the flags
     * unchanged.
     */
    fun addIfEnabled(value: Int, enabled: Boolean) {
        val flags = target as Cb.IntFlags
        if (enabled) {
            flags.a(value)
        }
    }

    /**
     * Q0 on the ai.a_2 in target always receives a string: the task result on success, or the
     * fixed text NO_RECAPTCHA after the error is logged. checkNotNull throws if a failed task
     * carries no exception.
     */
    override fun then(task: Task<String>): Any? {
        val wrapper = target as ai.a_2
        if (!task.isSuccessful) {
            Log.e(
                "RecaptchaCallWrapper",
                "Failed to get Recaptcha token, error - " + Preconditions.checkNotNull(task.exception).message +
                    "\n\n Failing open with a fake token."
            )
            return wrapper.Q0("NO_RECAPTCHA")
        }
        return wrapper.Q0(task.result)
    }

    /**
     * Always throws SecureStoreException, so this path never returns an entry.
     */
    override fun u(keyStore: KeyStore, options: SecureStoreOptions): KeyStore.Entry {
        throw yh.SecureStoreException("Tried to initialize HybridAESEncryptor key store entry on Android SDK >= 23. This shouldn't happen. If you see this message report an issue at https://github.com/expo/expo.")
    }

    /**
     * Shared by set and merge-write parsing: the map goes through CustomClassMapper.b and
     * parseValue with the caller's context. The result must satisfy E(), or the error names the
     * input class; a null parse throws at the !!.
     */
    fun parseDocumentData(data: Map<*, *>, context: e6.o_2): Kd.ObjectValue {
        if (data.javaClass.isArray) {
            throw IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was an array")
        }
        val parsed = parseValue(Qd.CustomClassMapper.b(data, Qd.ErrorPath.d), context)
        if (!parsed!!.E()) {
            throw IllegalArgumentException(
                "Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: " +
                    data.javaClass.name
            )
        }
        return Kd.ObjectValue(parsed)
    }

    override fun z(name: al.Name, value: fl.ClassLiteralValue) {}

    /**
     * Null settings log a warning and complete with null instead of failing; otherwise the
     * returned task completes once both ReportSteps.a(conf) and conf.m.n(null, conf.e.a) have
     * completed.
     */
    override fun then(settings: dd.CrashlyticsSettings?): Task<Void?> {
        val conf = (target as Vc.CrashReportSending).e
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return Tasks.forResult<Void?>(null)
        }
        return Tasks.whenAll(Vc.ReportSteps.a(conf), conf.m.n(null, conf.e.a))
    }

    companion object {
        // Returns the color for the given states only if the list defines one (independent of the default).
        @JvmStatic
        fun getColorForState(list: ColorStateList, states: IntArray): Int? {
            // 1 and 2 are only sentinels: for states the list does not define, each call returns
            // its own default, so the results differ and null is returned. A defined color comes
            // back twice and is returned.
            val colorForState = list.getColorForState(states, 1)
            if (colorForState == list.getColorForState(states, 2)) {
                return colorForState
            }
            return null
        }

        @JvmStatic
        fun buildItemProperties(item: Df.MenuItemProps): Df.MenuItemUpdate {
            val clear = Df.ClearProperty.a
            val titleValue = item.b
            val title: Df.PropertyValue = if (titleValue != null) Df.SetProperty(titleValue) else clear
            val condensedTitleValue = item.c
            val condensedTitle: Df.PropertyValue = if (condensedTitleValue != null) Df.SetProperty(condensedTitleValue) else clear
            val tooltipValue = item.d
            val tooltip: Df.PropertyValue = if (tooltipValue != null) Df.SetProperty(tooltipValue) else clear
            val hidden = item.e
            val disabled = item.f
            val showAsAction = item.g
            val iconValue = item.h
            val icon: Df.PropertyValue = if (iconValue != null) Df.SetProperty(iconValue) else clear
            val tintValue = item.i
            val tint: Df.PropertyValue = if (tintValue != null) Df.SetProperty(tintValue) else clear
            val pressedTintValue = item.j
            val pressedTint: Df.PropertyValue = if (pressedTintValue != null) Df.SetProperty(pressedTintValue) else clear
            val focusedTintValue = item.k
            val focusedTint: Df.PropertyValue = if (focusedTintValue != null) Df.SetProperty(focusedTintValue) else clear
            val disabledTintValue = item.l
            val disabledTint: Df.PropertyValue = if (disabledTintValue != null) Df.SetProperty(disabledTintValue) else clear
            return Df.MenuItemUpdate(
                title, condensedTitle, tooltip, hidden, disabled, showAsAction,
                icon, tint, pressedTint, focusedTint, disabledTint, null, null
            )
        }

        @JvmStatic
        fun validateMenuConfig(menuConfig: Df.ToolbarMenu) {
            val groups = menuConfig.a
            val items = menuConfig.b
            for (group in groups) {
                val groupId = group.a
                if (group.b) {
                    var toggledCount = 0
                    for (entry in items) {
                        if (entry.item.m == groupId && entry.item.o) {
                            toggledCount++
                        }
                    }
                    require(toggledCount <= 1) {
                        "[RNScreens] Radio group '$groupId' has $toggledCount items with initialToggleState=true. At most 1 is allowed for single-selection groups."
                    }
                }
            }
            // Submenus are checked after this level's groups, each against its own groups, so an
            // outer error is reported before an inner one.
            for (entry in items) {
                if (entry is Df.SubmenuEntry) {
                    validateMenuConfig(entry.b)
                }
            }
        }

        @JvmStatic
        fun populateMenu(
            toolbar: MaterialToolbar,
            menu: Menu,
            menuConfig: Df.ToolbarMenu,
            idMap: Map<String, Int>,
            groupIdMap: Map<String, Int>
        ) {
            // The list position becomes the menu order, which restarts at 0 in each submenu. idMap
            // must already hold every item id from assignItemIds, or requireNotNull fails.
            menuConfig.b.forEachIndexed { order, entry ->
                val id = requireNotNull(idMap[entry.item.a]) {
                    "[RNScreens] Invalid forwardIdMap received. Missing item: ${entry.item}."
                }
                val groupName = entry.item.m
                // Items without a group, or whose group has no mapped id, go into group 0, which
                // Android treats as no group.
                val groupId = if (groupName != null) groupIdMap[groupName] ?: 0 else 0
                if (entry is Df.MenuItemEntry) {
                    val item = menu.add(groupId, id, order, null)
                    val props = entry.a
                    applyItemProperties(toolbar, item, buildItemProperties(props))
                    val itemId = props.a
                    val itemGroup = props.m
                    // n.ordinal picks the item type: 0 must have no group; 1 must have one and
                    // becomes checkable, starting from o; 2 becomes checkable only when grouped.
                    // These checks run after menu.add, so a failing item has already been added.
                    when (props.n.ordinal) {
                        0 -> require(itemGroup == null) {
                            "[RNScreens] Menu item '$itemId' has itemType=ACTION and belongs to a group. Action items cannot belong to groups."
                        }
                        1 -> {
                            require(itemGroup != null) {
                                "[RNScreens] Menu item '$itemId' has itemType=TOGGLE but no groupId. Toggle items must belong to a group."
                            }
                            item.isCheckable = true
                            item.isChecked = props.o
                        }
                        2 -> if (itemGroup != null) {
                            item.isCheckable = true
                            item.isChecked = props.o
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else if (entry is Df.SubmenuEntry) {
                    // A submenu gets its properties on subMenu.item and an optional header, then
                    // its entries are added by recursion with the same id maps.
                    val subMenu = menu.addSubMenu(groupId, id, order, null)
                    val item = subMenu.item
                    applyItemProperties(toolbar, item, buildItemProperties(entry.a))
                    val headerTitle = entry.c
                    if (headerTitle != null) {
                        subMenu.setHeaderTitle(headerTitle)
                    }
                    populateMenu(toolbar, subMenu, entry.b, idMap, groupIdMap)
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            // Runs after all items are added, because setGroupCheckable acts on the items already
            // in the group; group.b selects exclusive checking. Groups missing from groupIdMap are
            // skipped.
            for (group in menuConfig.a) {
                val groupId = groupIdMap[group.a]
                if (groupId != null) {
                    menu.setGroupCheckable(groupId, true, group.b)
                }
            }
        }

        @JvmStatic
        fun applyItemProperties(toolbar: MaterialToolbar, item: MenuItem, props: Df.MenuItemUpdate) {
            // Each property applies only when its field is non-null: null leaves the item
            // unchanged, ClearProperty.a resets it, and SetProperty carries a new value.
            val title = props.a
            val disabledTint = props.k
            val focusedTint = props.j
            val pressedTint = props.i
            val tint = props.h
            val icon = props.g
            if (title != null) {
                item.title = Tf.g_2.p0(title) as CharSequence?
            }
            val condensedTitle = props.b
            if (condensedTitle != null) {
                item.titleCondensed = Tf.g_2.p0(condensedTitle) as CharSequence?
            }
            val tooltip = props.c
            if (tooltip != null) {
                // Tooltips go through SupportMenuItem when possible, otherwise through the API 26
                // helper; below API 26 a plain MenuItem gets no tooltip.
                val tooltipText = Tf.g_2.p0(tooltip) as CharSequence?
                if (item is SupportMenuItem) {
                    item.setTooltipText(tooltipText)
                } else if (Build.VERSION.SDK_INT >= 26) {
                    V1.MenuItemApi26.n(item, tooltipText)
                }
            }
            val hidden = props.d
            if (hidden != null) {
                item.isVisible = !hidden
            }
            val disabled = props.e
            if (disabled != null) {
                item.isEnabled = !disabled
            }
            val showAsAction = props.f
            if (showAsAction != null) {
                // showAsAction.ordinal maps to Android flags: 0 always, 1 always with text, 2 if
                // room, 3 if room with text, 4 never.
                val flags = when (showAsAction.ordinal) {
                    0 -> MenuItem.SHOW_AS_ACTION_ALWAYS
                    1 -> MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_WITH_TEXT
                    2 -> MenuItem.SHOW_AS_ACTION_IF_ROOM
                    3 -> MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_WITH_TEXT
                    4 -> MenuItem.SHOW_AS_ACTION_NEVER
                    else -> throw NoWhenBranchMatchedException()
                }
                item.setShowAsAction(flags)
            }
            val clear = Df.ClearProperty.a
            if (icon != null) {
                // Clear removes the icon; a set icon is passed with the toolbar to Lb.c_2.v, and
                // the result becomes the item icon.
                if (icon == clear) {
                    item.icon = null
                } else {
                    if (icon !is Df.SetProperty) {
                        throw NoWhenBranchMatchedException()
                    }
                    item.icon = Lb.c_2.v(toolbar, icon.a as Drawable)
                }
            }
            // The tint list is rebuilt whenever any tint or the icon changes. It starts from the
            // item's current tint list, which is null below API 26 for items that are not
            // SupportMenuItem.
            if (tint != null || pressedTint != null || focusedTint != null || disabledTint != null || icon != null) {
                val isSupportItem = item is SupportMenuItem
                val iconTintList: ColorStateList? = if (isSupportItem) {
                    (item as SupportMenuItem).iconTintList
                } else if (Build.VERSION.SDK_INT >= 26) {
                    V1.MenuItemApi26.c(item)
                } else {
                    null
                }
                val enabledColor = if (iconTintList != null) {
                    getColorForState(iconTintList, intArrayOf(android.R.attr.state_enabled))
                } else {
                    null
                }
                // Colors not given explicitly fall back to the current tint, unless they match the enabled color.
                val normalColor: Int? = when {
                    tint == clear -> null
                    tint is Df.SetProperty -> tint.a as Int?
                    tint != null -> throw NoWhenBranchMatchedException()
                    else -> enabledColor
                }
                val disabledColor: Int? = when {
                    disabledTint == clear -> null
                    disabledTint is Df.SetProperty -> disabledTint.a as Int?
                    disabledTint != null -> throw NoWhenBranchMatchedException()
                    // A disabled, pressed or focused color derived from the current list is
                    // dropped when it equals enabledColor, because the catch-all entry would give
                    // the same color.
                    iconTintList != null ->
                        getColorForState(iconTintList, intArrayOf(-android.R.attr.state_enabled))
                            ?.takeIf { it != enabledColor }
                    else -> null
                }
                val pressedColor: Int? = when {
                    pressedTint == clear -> null
                    pressedTint is Df.SetProperty -> pressedTint.a as Int?
                    pressedTint != null -> throw NoWhenBranchMatchedException()
                    iconTintList != null ->
                        getColorForState(iconTintList, intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed))
                            ?.takeIf { it != enabledColor }
                    else -> null
                }
                val focusedColor: Int? = when {
                    focusedTint == clear -> null
                    focusedTint is Df.SetProperty -> focusedTint.a as Int?
                    focusedTint != null -> throw NoWhenBranchMatchedException()
                    iconTintList != null ->
                        getColorForState(iconTintList, intArrayOf(android.R.attr.state_enabled, android.R.attr.state_focused))
                            ?.takeIf { it != enabledColor }
                    else -> null
                }
                // Order matters, because ColorStateList uses the first state set that matches:
                // disabled, pressed and focused come before the empty set, which matches anything.
                // Example: a set red tint with no current list gives the single entry [] mapped to
                // red.
                val states = ArrayList<IntArray>()
                val colors = ArrayList<Int>()
                if (disabledColor != null) {
                    states.add(intArrayOf(-android.R.attr.state_enabled))
                    colors.add(disabledColor)
                }
                if (pressedColor != null) {
                    states.add(intArrayOf(android.R.attr.state_pressed))
                    colors.add(pressedColor)
                }
                if (focusedColor != null) {
                    states.add(intArrayOf(android.R.attr.state_focused))
                    colors.add(focusedColor)
                }
                if (normalColor != null) {
                    states.add(IntArray(0))
                    colors.add(normalColor)
                }
                // With no colors at all, the tint list is null, which removes the item's icon
                // tint.
                val tintList = if (states.isNotEmpty()) {
                    ColorStateList(states.toTypedArray(), colors.toIntArray())
                } else {
                    null
                }
                if (isSupportItem) {
                    (item as SupportMenuItem).setIconTintList(tintList)
                } else if (Build.VERSION.SDK_INT >= 26) {
                    V1.MenuItemApi26.k(item, tintList)
                }
            }
            // menuTitle applies only to submenu items: the old header is cleared and replaced by
            // the converted title, or by the item title when the conversion gives null; other
            // items only log a warning.
            val menuTitle = props.m
            if (menuTitle != null) {
                val subMenu = item.subMenu
                if (subMenu != null) {
                    subMenu.clearHeader()
                    val headerTitle = Tf.g_2.p0(menuTitle) as String?
                    subMenu.setHeaderTitle(headerTitle ?: item.title)
                    return
                }
                Log.w("StackHeaderApplicator", "[RNScreens] menuTitle ignored: target is not a submenu.")
            }
        }

        @JvmStatic
        fun assignItemIds(
            items: List<Df.MenuEntry>,
            idMap: LinkedHashMap<String, Int>,
            reverseIdMap: LinkedHashMap<Int, String>,
            nextId: Af.NextIdSupplier
        ) {
            // Ids come from nextId in depth-first order, with a submenu entry before its children,
            // and the shared maps make a repeated item id anywhere in the tree fail. Example: if
            // nextId yields 1, 2, 3, then [A, Sub{B}] maps A to 1, Sub to 2 and B to 3.
            for (entry in items) {
                require(!idMap.containsKey(entry.item.a)) {
                    "[RNScreens] Duplicate toolbar menu item id: '${entry.item.a}'. Item IDs must be unique across the entire menu."
                }
                val id = (nextId.invoke() as Number).toInt()
                idMap[entry.item.a] = id
                // The reverse map lets a numeric menu id be traced back to its item id.
                reverseIdMap[id] = entry.item.a
                if (entry is Df.SubmenuEntry) {
                    assignItemIds(entry.b.b, idMap, reverseIdMap, nextId)
                }
            }
        }

        @JvmStatic
        fun assignGroupIds(menuConfig: Df.ToolbarMenu, groupIdMap: LinkedHashMap<String, Any?>, nextId: Af.NextIdSupplier) {
            // This level's groups get ids before submenus are visited; groupIdMap is shared, so a
            // group id reused at any other level fails too.
            for (group in menuConfig.a) {
                val groupId = group.a
                require(!groupIdMap.containsKey(groupId)) {
                    "[RNScreens] Duplicate toolbar menu group id: '$groupId'. Group IDs must be unique across the entire menu."
                }
                groupIdMap[groupId] = nextId.invoke()
            }
            for (entry in menuConfig.b) {
                if (entry is Df.SubmenuEntry) {
                    assignGroupIds(entry.b, groupIdMap, nextId)
                }
            }
        }

        @JvmStatic
        fun collectGroups(
            menuConfig: Df.ToolbarMenu,
            itemGroups: LinkedHashMap<String, String>,
            groupExclusivity: LinkedHashMap<String, Boolean>,
            groupMembers: LinkedHashMap<String, MutableList<String>>
        ) {
            // groupIds covers only this level, which makes a reference to a group defined
            // elsewhere fail below.
            val groupIds = menuConfig.a.map { it.a }.toSet()
            for (group in menuConfig.a) {
                groupExclusivity[group.a] = group.b
                val groupId = group.a
                // A members list is created only when none exists yet, so a list made by an
                // earlier call is kept and appended to.
                if (groupMembers[groupId] == null) {
                    groupMembers[groupId] = ArrayList()
                }
            }
            for (entry in menuConfig.b) {
                val groupId = entry.item.m
                if (groupId != null) {
                    require(groupIds.contains(groupId)) {
                        "[RNScreens] Menu item '${entry.item.a}' references group '$groupId' which is not defined at the same menu level. Groups cannot span submenus."
                    }
                    itemGroups[entry.item.a] = groupId
                    // The !! holds here: the require ensured the group belongs to this level, and
                    // the first loop created its list.
                    groupMembers[groupId]!!.add(entry.item.a)
                }
                if (entry is Df.SubmenuEntry) {
                    collectGroups(entry.b, itemGroups, groupExclusivity, groupMembers)
                }
            }
        }
    }
}
