/*
 * Runs one of many unrelated actions, chosen by the integer id, on the two stored values arg1 and
 * arg2. Each branch of invoke casts the two values to the types it expects. If an id is paired
 * with values of other types, the failure shows up only when invoke runs, as a ClassCastException.
 * The branches cover listener callbacks, outline and lookup updates, image decoding, a slot table
 * search, descriptor and name-map building, log appends and record field mapping. Branches run
 * only for their side effects return Unit, and the rest return the value they build. The secondary
 * constructors fix the id and put their arguments in the order the matching branch casts them.
 */
package app.media

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import annotated.AnnotatedRange
import annotated.AnnotatedText
import annotated.TextLink
import annotated.UrlLink
import bridge.RuntimeReference
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.Jn
import com.inmobi.media.Kn
import com.inmobi.media.Qo
import com.inmobi.media.Ro
import com.inmobi.media.w5_2
import converters.ConverterProvider
import datasource.ByteSource
import descriptors.Descriptor
import descriptors.ElementKinds
import descriptors.PolymorphicKinds
import descriptors.StructureKinds
import app.updates.functions.DispatchFunction
import drawing.NodeDrawScope
import drawing.NodeLookups
import errors.ImageLoadException
import events.EventDelegate
import expo.modules.interfaces.imageloader.ImageLoaderInterface
import expo.modules.ui.DatePickerResult
import expo.modules.ui.DateRangePickerResult
import formats.StringFormat
import foundation.LookupNode
import foundation.OutlineNode
import generated.EnumClassDescriptor
import handlers.ErrorHandler
import imagetasks.ImageTask
import dispatch.DataHolder
import inspection.CompositionInspector
import inspection.SlotLocation
import inspection.SlotTrace
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.util.concurrent.ExecutionException
import jsi.RuntimeHandle
import json.AlternativeNames
import json.JsonCodec
import jsonnaming.NamingChecks
import kotlin.jvm.internal.Ref
import lazygrid.GridIntervals
import lazygrid.GridItemSource
import lazygrid.GridScrollState
import lazylayout.RangeState
import lazylayout.SavedStateScope
import lazylist.ListIntervals
import lazylist.ListItemSource
import lazylist.ListScrollState
import listeners.ValueListener
import lists.ListCopies
import locals.LocalDefaults
import logging.LogFile
import modules.ImageModule
import options.TypeOptions
import pickers.DateRangeSelectionState
import pickers.DateSelectionState
import platform.UriOpener
import records.IntrospectableRecordConversionStrategy
import records.PropertyAnnotation
import records.RecordField
import records.RecordProperty
import records.Required
import reflection.ReflectedProperty
import reflection.TypeInfos
import registries.LazyMapProvider
import app.internal.EffectHandler
import runtime.NodeWrapper
import runtime.ObservedState
import saving.SaveRegistry
import saving.SaveStateHolder
import serializers.DescriptorBuilder
import serializers.EnumValuesSerializer
import serializers.SealedSerializer
import serializers.SerializationFailure
import slots.SlotGroups
import text.LinkTextState
import text.TextTransformScope
import typeresolution.TypeResolver
import types.TypeInfo
import uris.UriFiles
import util.TextJoiner
import views.PickerView

/**
 * Runs one of several captured actions, selected by [id], on the two captured values.
 */
public class DispatchTask(
    @JvmField val id: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?
) : Function0<Any?> {
    /**
     * Builds an id 21 task, with the range as arg1 and the opener as arg2, which is the order
     * branch 21 casts them in.
     */
    constructor(t: LinkTextState?, state: AnnotatedRange?, u: UriOpener?) : this(21, state, u)
    /**
     * Builds an id 25 task, with the log file as arg1 and the line to append as arg2.
     */
    constructor(path: LogFile?, text: String?, state: DispatchFunction?) : this(25, path, text)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any id not listed below, including negative ids and ids above 28, falls to the else
        // branch. That branch invokes arg2 as a Function0 and stores the result in the ObjectRef
        // arg1 for the caller to read afterwards.
        return when (id) {
            // Hands arg2 to the listener and returns Unit, so any result from the listener is
            // dropped.
            0 -> {
                (arg1 as ValueListener).onValue(arg2)
                Unit
            }
            1 -> {
                InMobiBanner.a(arg1 as InMobiBanner, arg2 as ByteArray)
            }
            2 -> {
                val node = arg1 as OutlineNode
                val scope = arg2 as NodeDrawScope
                // Rebuilds the outline cached in lastOutline from the node's shape. It uses the
                // current canvas size and layout direction, so it must run again whenever either
                // of them changes.
                node.lastOutline = node.shape.createOutline(scope.canvasScope.size(), scope.layoutDirection, scope)
                Unit
            }
            3 -> {
                (arg1 as Ref.ObjectRef<Any?>).element = NodeLookups.lookup(arg2 as LookupNode, LocalDefaults.key)
                Unit
            }
            4 -> {
                Kn.a(arg1 as View, arg2 as Jn)
            }
            5 -> {
                Ro.a(arg1 as View, arg2 as Qo)
            }
            6 -> {
                com.inmobi.media.c_2.a(arg1 as com.inmobi.media.c_2, arg2 as w5_2)
            }
            7 -> {
                com.inmobi.media.q_2.a(arg1 as Context, arg2 as com.inmobi.media.k_2)
            }
            8 -> {
                val task = arg1 as ImageTask
                val uri = arg2 as Uri
                // The module registry is keyed by interface class. The safe cast gives null both
                // when no loader is registered and when the entry is not an ImageLoaderInterface,
                // and either case throws the exception below.
                val imageLoaderInstance = ((task.module as ImageModule).appContext.registry.modules as LinkedHashMap<Any?, Any?>)[ImageLoaderInterface::class.java] as? ImageLoaderInterface
                if (imageLoaderInstance == null) {
                    throw ImageLoadException("Module 'ImageLoader' not found. Are you sure all modules are linked correctly?", null)
                }
                val loadData = imageLoaderInstance.b(uri.toString())
                try {
                    // Only ExecutionException is rethrown as ImageLoadException, with the file
                    // resolved from the URI. Any other failure, including a result that is not a
                    // Bitmap, propagates unchanged.
                    loadData.get() as Bitmap
                } catch (e: ExecutionException) {
                    val file = UriFiles.toFile(uri)
                    throw ImageLoadException(file, e)
                }
            }
            // Scans groups in index order and stops at the first match. Within a group, the
            // group's node is checked before its slots. A value matches when it is the target
            // itself or a NodeWrapper whose wrapped() is the target, compared by identity.
            9 -> {
                val inspector = arg1 as CompositionInspector
                val target = arg2
                val composition = inspector.composition
                val slotTable = composition.slotTable
                val table = slotTable.openReader()
                var location: SlotLocation? = null
                // The finally block closes the reader even when a cast or lookup throws partway
                // through the scan.
                try {
                    var group = 0
                    // The label lets a match found in the inner slot loop end the outer group loop
                    // as well.
                    search@ while (group < slotTable.groupCount) {
                        if (table.isNode(group)) {
                            val node = table.node(group)
                            if (node === target || (node as? NodeWrapper)?.wrapped() === target) {
                                // A null index marks a match on the group's node rather than on
                                // one of its slots.
                                location = SlotLocation(group, null)
                                break@search
                            }
                        }
                        val groups = table.groups
                        val slotStart = SlotGroups.dataAnchor(group, groups)
                        val next = group + 1
                        // The slots of a group end where the slots of the next group begin
                        val slotCount = (if (next < table.groupsSize) groups[next * 5 + 4] else table.slotsSize) - slotStart
                        for (index in 0 until slotCount) {
                            val slot = table.slot(group, index)
                            if (slot === target || (slot as? NodeWrapper)?.wrapped() === target) {
                                location = SlotLocation(group, index)
                                break@search
                            }
                        }
                        group = next
                    }
                } finally {
                    table.close()
                }
                val trace: List<Any?> = if (location != null) {
                    // A fresh reader is opened because the first one has already been closed by
                    // the finally block above.
                    val table2 = slotTable.openReader()
                    val parents = try {
                        TraceBuilder.build(table2, location.group, location.index)
                    } finally {
                        table2.close()
                    }
                    // The parents found in this table come first, followed by the composition's
                    // own parent trace. When the target is not found, the trace stays empty but
                    // isComplete is still reported.
                    parents + composition.parentTrace()
                } else {
                    emptyList()
                }
                SlotTrace(trace, composition.isComplete)
            }
            10 -> {
                val runtimeHandle = arg1 as RuntimeHandle
                // Pairs the runtime handle with the weak reference, so the referenced object can
                // still be collected while this wrapper exists.
                RuntimeReference(runtimeHandle, arg2 as WeakReference<*>)
            }
            11 -> {
                val onResult = arg1 as Function1<Any?, Any?>
                val state = arg2 as DateSelectionState
                // Reports the selection through the callback and discards the callback's return
                // value.
                onResult.invoke(DatePickerResult(state.selectedDate()))
                Unit
            }
            12 -> {
                val onResult = arg1 as Function1<Any?, Any?>
                val state = arg2 as DateRangeSelectionState
                // Reports both ends of the range in one result, taken from the state at the moment
                // of the call.
                onResult.invoke(DateRangePickerResult(state.rangeStart(), state.rangeEnd()))
                Unit
            }
            13 -> {
                val handler = arg1 as EffectHandler<Boolean>
                val delegate = arg2 as EventDelegate
                // The flag is cleared before the event is dispatched. It goes to the dispatcher
                // for PickerView's delegated property at index 1, and Unit serves as both the
                // payload and the result.
                handler.value = false
                val dispatcher = delegate.dispatcherFor(PickerView.delegatedProperties[1])
                val data = Unit
                dispatcher.dispatch(data)
                data
            }
            14 -> {
                val source = arg1 as ByteSource
                val bArr = arg2 as ByteArray
                // Reads at most bArr.size bytes. For example, an 8-byte buffer with 3 bytes left
                // returns 3, and the next call returns null because read gives -1 at the end of
                // the source. A read of 0 bytes is returned as 0, not null.
                val read = source.read(bArr, 0, bArr.size)
                if (read != -1) {
                    read
                } else {
                    null
                }
            }
            15 -> {
                val intervalsState = arg1 as ObservedState<*>
                val scrollState = arg2 as ListScrollState
                val a = intervalsState.value as ListIntervals
                val data: IntRange = scrollState.position.nearestRange.value as IntRange
                // Pairs the current list intervals with the nearest visible range, so the item
                // source is built from one consistent snapshot of both.
                val t = DataHolder(data, a)
                ListItemSource(scrollState, a, t)
            }
            16 -> {
                val registry = arg1 as SaveRegistry
                val holder = arg2 as SaveStateHolder
                // The scope starts with an empty map of restored values.
                SavedStateScope(registry, emptyMap<Any?, Any?>(), holder)
            }
            17 -> {
                val intervalsState = arg1 as ObservedState<*>
                val scrollState = arg2 as GridScrollState
                val a = intervalsState.value as GridIntervals
                // Same as the list branch but for grids, except that the nearest range is reached
                // through a RangeState cast.
                val data: IntRange = (scrollState.position.nearestRange as RangeState<*>).value as IntRange
                val t = DataHolder(data, a)
                GridItemSource(scrollState, a, t)
            }
            18 -> {
                val context = arg1 as Context
                val uri = arg2 as Uri
                val contentResolver = context.contentResolver
                // ImageDecoder only exists from API 28, so older devices fall back to
                // MediaStore.Images.Media.getBitmap on the same content resolver.
                val bitmap = if (Build.VERSION.SDK_INT < 28) {
                    MediaStore.Images.Media.getBitmap(contentResolver, uri)
                } else {
                    val source = ImageDecoder.createSource(contentResolver, uri)
                    ImageDecoder.decodeBitmap(source)
                }
                bitmap
            }
            19 -> {
                // Builds a sealed polymorphic descriptor named by arg1, with no type parameter
                // descriptors, whose builder is created from the sealed serializer in arg2.
                StringFormat.build(arg1 as String, PolymorphicKinds.sealed, emptyArray<Descriptor>(), DescriptorBuilder(arg2 as SealedSerializer, 0))
            }
            20 -> {
                // With a null state the passed text is returned unchanged.
                val state = arg1 as LinkTextState?
                var data = arg2 as AnnotatedText?
                if (state != null) {
                    val transforms = state.transforms
                    val updated: AnnotatedText?
                    if (transforms.isEmpty()) {
                        updated = state.text
                    } else {
                        val scope = TextTransformScope(state.text)
                        val size = transforms.size
                        // The transforms run in list order on one shared scope, so each one sees
                        // the text left by the one before.
                        for (i in 0 until size) {
                            (transforms[i] as Function1<Any?, Any?>).invoke(scope)
                        }
                        updated = scope.text
                    }
                    // The result is stored back into the state even when it is null, but a null
                    // result leaves the passed text as the return value.
                    state.text = updated
                    if (updated != null) {
                        data = updated
                    }
                }
                data
            }
            21 -> {
                val range = arg1 as AnnotatedRange
                val uriHandler = arg2 as UriOpener
                val annotation = range.item as TextLink
                // Only UrlLink annotations are acted on. Any other TextLink falls through and
                // returns Unit.
                if (annotation is UrlLink) {
                    try {
                        val urlStr = annotation.url
                        try {
                            val context = uriHandler.context
                            val uri = Uri.parse(urlStr)
                            // Opens the URL with ACTION_VIEW from the opener's context. When no
                            // activity can handle it, the error is wrapped as an
                            // IllegalArgumentException, which the outer catch then drops, so the
                            // branch returns Unit in both cases.
                            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        } catch (e: ActivityNotFoundException) {
                            throw IllegalArgumentException(TextJoiner.enclose('.', "Can't open ", urlStr), e)
                        }
                    } catch (ee: IllegalArgumentException) {
                    }
                }
                Unit
            }
            // Merges the two supplied maps into a new map, where the second map wins on shared
            // keys. For example, {a=1} plus {a=2, b=3} gives {a=2, b=3}. Both suppliers are
            // invoked on every call.
            22 -> {
                ((arg1 as LazyMapProvider).supplier.invoke() as Map<Any?, Any?>) +
                    ((arg2 as LazyMapProvider).supplier.invoke() as Map<Any?, Any?>)
            }
            23 -> {
                val serializer = arg1 as EnumValuesSerializer
                val name = arg2 as String
                // Returns the overriding descriptor when one is set. Otherwise it builds a new one
                // named by arg2, with one element per enum constant in declaration order, each
                // added with false.
                serializer.overriddenDescriptor as EnumClassDescriptor? ?: run {
                    val enumArray = serializer.values as Array<Enum<*>>
                    val size = enumArray.size
                    EnumClassDescriptor(name, size).apply {
                        for (element in enumArray) {
                            addElement(element.name, false)
                        }
                    }
                }
            }
            24 -> {
                // Builds an enum structure descriptor named by arg1, with no type parameter
                // descriptors, using an ErrorHandler made from the enum serializer in arg2.
                StringFormat.build(
                    arg1 as String,
                    StructureKinds.enumStructure,
                    emptyArray<Descriptor>(),
                    ErrorHandler(arg2 as EnumValuesSerializer, 20)
                )
            }
            25 -> {
                val logFile = arg1 as LogFile
                val str = arg2 as String
                try {
                    // A newline goes before the text only when the file already has content, so
                    // entries are separated without a leading or trailing blank line. Appending
                    // "a" to an empty file and then "b" leaves "a\nb".
                    val text = if (logFile.length() != 0L) "\n" + str else str
                    File(logFile.path).appendText(text, Charset.defaultCharset())
                } catch (e: Error) {
                } catch (e: IOException) {
                    // An Error raised while writing is dropped, while an IOException is rethrown
                    // wrapped in an Error.
                    throw Error(e)
                }
                Unit
            }
            26 -> {
                val descriptor = arg1 as Descriptor
                val json = arg2 as JsonCodec
                val out = LinkedHashMap<String, Int>()
                val configuration = json.configuration
                // Naming rules are checked before any alternative names are collected.
                NamingChecks.validate(descriptor, json)
                val elementsCount = descriptor.elementCount()
                for (index in 0 until elementsCount) {
                    val annotationsOnElement = descriptor.elementAnnotations(index) as Iterable<*>
                    // singleOrNull skips an element that has no AlternativeNames annotation and
                    // also one that has more than one.
                    val alternativeNames = annotationsOnElement.filterIsInstance<AlternativeNames>().singleOrNull()
                    val names = alternativeNames?.names
                    if (names != null) {
                        for (name in names) {
                            val elementType = if (descriptor.kind == ElementKinds.enumKind) {
                                "enum value"
                            } else {
                                "property"
                            }
                            // Each alternative name may belong to only one element. If element 0
                            // lists "id" and element 2 also lists "id", processing element 2 finds
                            // "id" already mapped to 0 and throws, naming both elements. A name
                            // repeated within one element throws the same way.
                            if (out.containsKey(name)) {
                                throw SerializationFailure("The suggested name '" + name + "' for " + elementType + " " + descriptor.elementName(index) + " is already one of the names for " + elementType + " " + descriptor.elementName(out.getValue(name)) + " in " + descriptor)
                            }
                            out[name] = index
                        }
                    }
                }
                // Returns the shared empty map when no element declares alternative names.
                if (out.isEmpty()) emptyMap<String, Int>() else out
            }
            27 -> {
                val strategy = arg1 as IntrospectableRecordConversionStrategy
                val converters = arg2 as ConverterProvider
                // Fails fast when the type provides no introspection data.
                val introspection = (strategy.typeInfo as TypeInfo).descriptor.introspection()
                    ?: throw IllegalArgumentException("Introspectable data is required for IntrospectableRecordConversionStrategy")
                val fields = ArrayList<RecordField>()
                for (record in introspection.properties) {
                    val annotations = record.annotations
                    val name2: String = record.name
                    // Only properties carrying PropertyAnnotation become fields, and they keep
                    // introspection order.
                    val propAnnotation = annotations.firstOrNull { it.annotationType == PropertyAnnotation::class.java }
                    val compose: RecordField? = if (propAnnotation != null) {
                        val uiPropertyName = (propAnnotation.values as Map<String, Any?>).getOrDefault("key", name2) as String
                        // The key comes from the annotation's "key" value, and a missing or empty
                        // value falls back to the property name. For example, a property "title"
                        // with key "" maps to "title", and with key "heading" maps to "heading".
                        val keyName = if (uiPropertyName.isEmpty()) name2 else uiPropertyName
                        // The Required annotation is what sets hasInitialValue on the field.
                        val hasInitialValue = record.annotations.any { it.annotationType == Required::class.java }
                        val typeDescriptor = TypeResolver.describe(record.type)
                        val typeInfo = TypeInfo(typeDescriptor, TypeOptions(12))
                        val setter = record::set
                        val converter = converters.converterFor(typeInfo)
                        RecordField(keyName, typeInfo, setter, converter, hasInitialValue)
                    } else {
                        null
                    }
                    if (compose != null) {
                        fields.add(compose)
                    }
                }
                fields
            }
            28 -> {
                val typeInfo = arg1 as TypeInfo
                val converters = arg2 as ConverterProvider
                // The properties are copied into a new list before being filtered.
                val propertiesList = ListCopies.toArrayList(TypeResolver.propertiesOf(typeInfo.descriptor.kotlinClass()))
                val mappedProps = ArrayList<Pair<ReflectedProperty, RecordProperty>>()
                for (property in propertiesList as ArrayList<ReflectedProperty>) {
                    // Properties without PropertyAnnotation are skipped.
                    val propAnnotation = property.annotations.firstOrNull { it is PropertyAnnotation } as PropertyAnnotation?
                    val pair = if (propAnnotation != null) {
                        val converter = converters.converterFor(TypeInfos.fromType(property.returnType))
                        val required = property.annotations.firstOrNull { it is Required } != null
                        // Each annotated property gets a converter for its return type, plus a
                        // required flag that is true when a Required annotation is present.
                        property to RecordProperty(converter, propAnnotation, required)
                    } else {
                        null
                    }
                    if (pair != null) {
                        mappedProps.add(pair)
                    }
                }
                // toMap keeps the properties in list order.
                mappedProps.toMap()
            }
            else -> {
                (arg1 as Ref.ObjectRef<Any?>).element = (arg2 as Function0<Any?>).invoke()
                Unit
            }
        }
    }
}
