/*
 * Collects unrelated static helpers in the companion object of AppUtils, plus one instance method
 * that animates a view along an axis chosen by the constructor's direction code. The shape
 * builders take a size packed into a Long, with the width's float bits in the high 32 bits and the
 * height's in the low 32. They centre the shape at half that size and pass vertex lists to
 * PolygonFactory and PolygonPaths, and shapeToOutline picks among them by ShapeType, turning any
 * failure into an empty path. PagerLayout and ShapeContent fold per-parameter change bits into
 * dirty masks, reuse remembered slots that are read back in a fixed order, and register a restart
 * block that calls them again with the same arguments. mergeItem relies on deepMerge, consumeSei
 * hands caption payloads to consumeCcData, removeSizeSpans and resolveTextSize share the
 * -Float.MAX_VALUE "unset" size, and acquireQuery shares PooledQuery.pool between threads under a
 * lock.
 */
package app.shared.util

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.WindowInsets
import android.view.accessibility.CaptioningManager
import androidx.core.view.WindowInsetsCompat
import androidx.media3.ui.PlayerView
import androidx.versionedparcelable.ParcelImpl
import apierrors.ErrorResponse
import apierrors.ResponseError
import apierrors.ResponseErrorException
import autofill.AutofillCompat
import autofillcompat.AutofillIdWrapper
import bitmaps.DrawableBitmaps
import builtins.BuiltInsExtensions
import builtins.BuiltInsVersion
import builtinsproto.BuiltInsMessage
import callables.CallableRef
import captionstyle.CaptionStyleSpec
import checks.Requirements
import codec.CodedReader
import com.aitomochatapp.MainApplication
import com.facebook.react.common.LifecycleState
import com.facebook.react.runtime.ReactHostImpl
import com.google.android.gms.common.util.concurrent.NamedThreadFactory
import com.google.android.material.appbar.MaterialToolbar
import common.OffsetMath
import common.PooledQuery
import app.dispatch4.ContentLambda
import content.PageContent
import coordinates.LayoutCoords
import corners.CornerSize
import corners.RoundedShape
import cues.CueBuilder
import delegates.SourceDelegate
import drawing.Drawing
import drawpaths.GenericOutline
import drawpaths.PathHandle
import drawpaths.Paths
import drawpaths.RectOutline
import drawpaths.RoundedOutline
import emojimeta.MetadataTable
import expo.modules.ui.CornerRadii
import expo.modules.ui.ShapeProps
import expo.modules.ui.ShapeRecord
import expo.modules.ui.ShapeType
import expoui.ModifierBuilder
import expoui.ShapeRecordLambda
import expoui.ShapeViewLambda
import failures.CauseChain
import fragments.BuiltInsFragment
import geometry.OffsetBox
import geometry.Sizes
import gestures.ScrollOrientation
import gestures.ViewportSpec
import gestures.ViewportSpecLocals
import helpers.Helpers
import insets.EdgeInsets
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Arrays
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kprops.PropertyAccessor
import lambdas.IndexedLambda
import layout.BoxLayouts
import layout.PaddingSpec
import layout.Sizing
import lazylayout.LayoutMeasurer
import lazylayout.LayoutSemanticState
import lazylayout.LazyLayouts
import mediautil.ByteReader
import mediautil.MediaLog
import modifiers.EmptyModifier
import modifiers.HorizontalAlign
import modifiers.ModifierChain
import modifiers.VerticalAlign
import modules.ModuleRef
import names.QualifiedName
import nestedscroll.NestedScrollHandler
import nestedscroll.NestedScrolls
import org.json.JSONException
import org.json.JSONObject
import org.w3c.dom.Element
import pager.PageSizeSpec
import pager.PagerBeyondBoundsState
import pager.PagerFling
import pager.PagerMeasurer
import pager.PagerRestart
import pager.PagerSemanticState
import pager.PagerSemanticsBlock
import pager.PagerStateCallback
import pager.PagerStateHolder
import pager.PagerViewportSpec
import parcels.ParcelableData
import pathing.PolygonPaths
import platform.PlatformLocals
import pointerinput.PointerInputs
import points.OffsetPacking
import polygon.PolygonMath
import polygon.Rounding
import polygons.ShapeBuilders
import proto.ExtensionTable
import proto.ProtoMessage
import proto.ProtoParseException
import protoerrors.UninitializedMessageError
import reacthost.ReactHostHandle
import reacthost.ReactHostOwner
import reflection.BoundPropertyReference
import runtime.ComposeHost
import runtime.ComposeHostImpl
import runtime.Remembered
import runtime.RuntimeOps
import runtime.RuntimeToken
import runtime.ValueState
import scrolling.OverscrollSpec
import scrolling.ScrollContainers
import scrolling.ScrollLambdas
import selection.SelectionHandle
import semantics.SemanticsModifiers
import shapelambdas.ShapeLambdas
import shapes.PolygonFactory
import snapping.SnapAnchor
import snapping.TargetedFling
import storage.StorageProvider
import strings.StringJoins
import tasks.TaskScope
import textfield.TextFieldOps
import textfield.TextFieldStateRef
import textfield.TextLayoutHolder
import textselection.SelectionManagerRef
import textutil.Builders
import tracks.SampleSink
import units.DensityScale
import units.Direction
import units.IntSizes
import vast.AdLog
import vast.DelegateAdapter
import vast.ViewableImpressionData
import viewscope.ComposeViewScope
import windows.InsetsHost

/**
 * Holds one direction code that animateTranslation uses to choose an axis and a sign; every other
 * member sits in the companion object and needs no instance.
 */
class AppUtils(@JvmField val direction: Int) {

    /**
     * Direction 0 slides vertically by offset, direction 1 slides horizontally by the negated
     * offset, and any other code slides horizontally by the offset as given. For example, offset
     * 40 with direction 1 targets translationX -40. The animator comes back unconfigured, so the
     * caller can chain a duration or interpolator onto it.
     */
    fun animateTranslation(offset: Int, view: View): ViewPropertyAnimator {
        return when (direction) {
            0 -> view.animate().translationY(offset.toFloat())
            1 -> view.animate().translationX((-offset).toFloat())
            else -> view.animate().translationX(offset.toFloat())
        }
    }

    companion object {
        @JvmField
        @Volatile
        var initialized = false

        /**
         * Nullable static slot, so every reader has to handle null before scheduling work on it.
         */
        @JvmField
        var scheduledExecutor: ScheduledExecutorService? = null

        /**
         * AutofillCompat.getAutofillId is called only on API 26 (O) and later; on older releases
         * the result is null, so callers need a path that works without an autofill id.
         */
        @JvmStatic
        fun getAutofillId(view: View): AutofillIdWrapper? {
           return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) AutofillIdWrapper(AutofillCompat.getAutofillId(view)) else null
        }

        /**
         * When the application context implements ReactHostOwner, it is cast to MainApplication,
         * so any other owner type throws ClassCastException. Reading reactHostLazy.value creates
         * the host on first access. If the context is not an owner, the host comes from the
         * registry's supplier instead.
         */
        @JvmStatic
        fun getReactHost(context: Context): ReactHostHandle {
           return (context.applicationContext as? ReactHostOwner)?.let { (it as MainApplication).reactHostLazy.value as ReactHostHandle? }
               ?: Helpers.reactHostRegistry().hostSupplier().get() as ReactHostHandle
        }

        /**
         * The corner radius is the shorter side times cornerRounding. For example, size 200x100
         * with cornerRounding 0.25 gives radius 25 and centre (100, 50), so the rectangle spans x
         * 0..200 and y 0..100.
         */
        @JvmStatic
        fun createRectangle(cornerRounding: Float, smoothing: Float, _size: Long): PathHandle {
            val _radius = Sizes.minDimension(_size) * cornerRounding
            val rounding = Rounding(_radius, smoothing)
            
            val _centerX = getCenterX(_size)
            val _centerY = getCenterY(_size)
            
            // Unpacks the width from the high 32 bits and the height from the low 32 bits as raw
            // float bits; every shape builder here reads the size the same way.
            val width = Float.fromBits((_size shr 32).toInt())
            val height = Float.fromBits((_size and 0xffffffffL).toInt())
            
            // The centre is exactly half the size, so left and top come out as 0 and right and
            // bottom equal the width and height: the rectangle fills the whole size box.
            val left = _centerX - width / 2
            val right = width / 2 + _centerX
            val top = _centerY - height / 2
            val bottom = height / 2 + _centerY
            
            // The vertices run right-bottom, left-bottom, left-top, right-top, and the same
            // rounding is applied to all four corners.
            val pfb = PolygonPaths.toPath(PolygonFactory.fromVertices(
                floatArrayOf(
                    right, bottom,
                    left, bottom,
                    left, top,
                    right, top
                ),
                rounding,
                null,
                _centerX,
                _centerY
            ))
            
            return PathHandle(pfb)
        }

        /**
         * Half of the packed width, which places the shape's centre in the middle of a box that
         * starts at the origin.
         */
        @JvmStatic
        fun getCenterX(size: Long): Float {
            return Float.fromBits((size shr 32).toInt()) / 2
        }

        /**
         * Half of the packed height, read from the low 32 bits.
         */
        @JvmStatic
        fun getCenterY(size: Long): Float {
            return Float.fromBits((size and 0xffffffffL).toInt()) / 2
        }

        /**
         * Builds a stadium shape filling the size box. The rounding radius is half the shorter
         * side, so the short ends become full semicircles: for 300x100, halfWidth is 150,
         * halfHeight is 50 and the radius is 50.
         */
        @JvmStatic
        fun createPill(_size: Long, smoothing: Float): PathHandle {
            val centerX = getCenterX(_size)
            val centerY = getCenterY(_size)
            val width = Float.fromBits((_size shr 32).toInt())
            val height = Float.fromBits((_size and 0xffffffffL).toInt())
            // NaN fails both comparisons, so a NaN width or height is rejected here just as zero
            // or negative values are, with IllegalArgumentException.
            require(width > 0f && height > 0f) { "Pill shapes must have positive width and height" }
            val halfWidth = width / 2f
            val halfHeight = height / 2f
            
            val left = -halfWidth + centerX
            val right = halfWidth + centerX
            val top = -halfHeight + centerY
            val bottom = halfHeight + centerY
            
            // Using min(halfWidth, halfHeight) keeps the corner rounding from exceeding the short
            // side whichever way the pill is oriented.
            val rounding = Rounding(min(halfWidth, halfHeight), smoothing)
            // The vertex order matches createRectangle, and the centre lets PolygonFactory.pill
            // place its rounding around the same midpoint.
            val pfb = PolygonPaths.toPath(PolygonFactory.pill(
                floatArrayOf(
                    right, bottom,
                    left, bottom,
                    left, top,
                    right, top
                ),
                rounding,
                null,
                centerX,
                centerY,
                4
            ))
            
            return PathHandle(pfb)
        }

        /**
         * Places 2 * vertices points evenly along a pill-shaped outline, alternating between the
         * full outline and one shrunk by innerRadius, and then rounds the resulting polygon. The
         * perimeter is split into sections, and a running distance selects the section and the
         * fraction of it for each point.
         */
        @JvmStatic
        fun createPillStar(
            _size: Long,
            cornerRounding: Float,
            smoothing: Float,
            innerRadius: Float,
            vertices: Int
        ): PathHandle {
            val radius = Sizes.minDimension(_size) * cornerRounding
            val rounding = Rounding(radius, smoothing)
            val width = Float.fromBits((_size shr 32).toInt())
            val halfWidth = width / 2f
            val halfHeight = Float.fromBits((_size and 0xffffffffL).toInt()) / 2f
            // Clamps innerRadius into [0.001, 0.999]: 1.5 becomes 0.999 and -2 becomes 0.001. A
            // NaN passes through both checks unchanged, because every comparison with NaN is
            // false.
            var finalInnerRadius = 0.999f
            if (!(innerRadius > 0.999f)) {
                finalInnerRadius = innerRadius
            }
            if (finalInnerRadius < 0.001f) {
                finalInnerRadius = 0.001f
            }
            val centerX = getCenterX(_size)
            val centerY = getCenterY(_size)

            // Because of the clamp above, the innerRadius check below can fail only for a NaN
            // input; the size check rejects zero, negative or NaN dimensions.
            if (!(halfWidth > 0f) || !(halfHeight > 0f)) {
                throw IllegalArgumentException("Pill shapes must have positive width and height")
            }
            if (!(finalInnerRadius > 0f) || !(finalInnerRadius <= 1.0f)) {
                throw IllegalArgumentException("innerRadius must be between 0 and 1")
            }
            
            // Straight edge lengths of the pill outline
            val shortDim = min(halfWidth, halfHeight)
            // At most one of lineX and lineY is non-zero: lineX is positive only when the shape is
            // taller than wide, and lineY only when it is wider than tall. For 300x100, halfWidth
            // 150 and halfHeight 50 give lineX 0 and lineY 100.
            var lineX = halfHeight - halfWidth
            if (lineX < 0f) {
                lineX = 0f
            }
            var lineY = halfWidth - halfHeight
            if (lineY < 0f) {
                lineY = 0f
            }
            // Half of each straight length; the corner arcs are centred at ±circleHalfY
            // horizontally and ±circleHalfX vertically through the four startCorner offsets.
            val circleHalfX = lineX / 2f
            val circleHalfY = lineY / 2f
            
            // The total arc length scales the short half-side by PolygonMath.radiusScale and by
            // the value PolygonMath.interpolate returns for the inner radius. The running sums
            // after it give where each arc and line begins along the perimeter.
            val cornerLength = PolygonMath.radiusScale * shortDim
            val arcLength = PolygonMath.interpolate(finalInnerRadius, 1.0f, 0.5f) * cornerLength
            val perimeter = 2f * lineX + 2f * lineY + arcLength
            val quarterArc = arcLength / 4
            val afterFirstArc = circleHalfX + quarterArc
            val afterFirstLine = afterFirstArc + lineY
            val afterSecondArc = afterFirstLine + quarterArc
            val afterSecondLine = afterSecondArc + lineX
            val afterThirdArc = afterSecondLine + quarterArc
            val afterThirdLine = afterThirdArc + lineY
            val afterFourthArc = afterThirdLine + quarterArc
            // Start of each outline section, measured along the perimeter
            val measurements = floatArrayOf(
                0f,
                circleHalfX,
                afterFirstArc,
                afterFirstLine,
                afterSecondArc,
                afterSecondLine,
                afterThirdArc,
                afterThirdLine,
                afterFourthArc,
                afterFourthArc + circleHalfX,
                perimeter
            )

            // Two points per vertex, one outer and one inner; corners stores them as x,y pairs, so
            // 8 vertices give 16 points in 32 floats. The spacing divides the whole perimeter
            // evenly, and the walk starts at distance 0.
            val vCount = vertices * 2
            val vertexSpacing = perimeter / vCount
            var measurer = 0f * perimeter
            val corners = FloatArray(vertices * 4)
            
            // The four arc centres are offsets from the shape's centre, one per quadrant. Each arc
            // section below adds its radial vector to one of them.
            val startCorner0 = OffsetPacking.pack(circleHalfY, circleHalfX)
            val negHalfY = -circleHalfY
            val startCorner1 = OffsetPacking.pack(negHalfY, circleHalfX)
            val negHalfX = -circleHalfX
            val startCorner2 = OffsetPacking.pack(negHalfY, negHalfX)
            val startCorner3 = OffsetPacking.pack(circleHalfY, negHalfX)
            
            // inward alternates between 0 and 1, cornerIdx is the next free slot in corners, and
            // currentSection, sectionStart and sectionEnd cache the section found for the previous
            // point.
            var inward = 0
            var currentSection = 0
            var cornerIdx = 0
            var sectionStart = 0f
            var sectionEnd = circleHalfX
            
            // Emits one point per iteration.
            for (i in 0 until vCount) {
                // Wraps the distance into the perimeter. If it falls behind the cached section
                // start, the search restarts from section 0 so the forward scan below can find the
                // right section again.
                val modMeasurer = measurer % perimeter
                if (modMeasurer < sectionStart) {
                    currentSection = 0
                }
                // Advances through measurements while the next section already starts at or before
                // the distance. The indices wrap modulo 11, and zero-length sections are passed
                // over because their start equals the next one.
                while (true) {
                    val nextSection = (currentSection + 1) % 11
                    val nextStart = measurements[nextSection]
                    if (!(modMeasurer >= nextStart)) {
                        break
                    }
                    sectionEnd = measurements[(nextSection + 1) % 11]
                    currentSection = nextSection
                    sectionStart = nextStart
                }
                // progress is the fraction of the current section already covered; for example,
                // distance 30 in a section spanning 20..60 gives 0.25.
                val progress = (modMeasurer - sectionStart) / (sectionEnd - sectionStart)
                // Odd-numbered points use the inner radius and even-numbered ones the full short
                // half-side, which produces the star's alternating tips and valleys.
                val sectionRadius = if (inward != 0) shortDim * finalInnerRadius else shortDim
                
                // Straight sections vary one coordinate linearly with progress while the other
                // stays at ±sectionRadius. Arc sections turn a radial vector through a quarter
                // turn starting at 0, π/2, π or 1.5π around the matching corner centre. Sections 8
                // and above fall into the else branch.
                val point = when (currentSection) {
                    0 -> OffsetPacking.pack(sectionRadius, progress * circleHalfX)
                    1 -> OffsetMath.plus(PolygonMath.radialToCartesian(sectionRadius, progress * PolygonMath.pi / 2f), startCorner0)
                    2 -> OffsetPacking.pack(circleHalfY - progress * lineY, sectionRadius)
                    3 -> {
                        val pi = PolygonMath.pi
                        OffsetMath.plus(PolygonMath.radialToCartesian(sectionRadius, progress * pi / 2f + pi / 2f), startCorner1)
                    }
                    4 -> OffsetPacking.pack(-sectionRadius, circleHalfX - progress * lineX)
                    5 -> {
                        val pi = PolygonMath.pi
                        OffsetMath.plus(PolygonMath.radialToCartesian(sectionRadius, progress * pi / 2f + pi), startCorner2)
                    }
                    6 -> OffsetPacking.pack(progress * lineY + negHalfY, -sectionRadius)
                    7 -> {
                        val pi = PolygonMath.pi
                        OffsetMath.plus(PolygonMath.radialToCartesian(sectionRadius, progress * pi / 2f + 1.5f * pi), startCorner3)
                    }
                    else -> OffsetPacking.pack(sectionRadius, progress * circleHalfX + negHalfX)
                }
                
                // The point is relative to the shape's centre, so the centre is added before x and
                // y are written into adjacent slots.
                val nextIdx = cornerIdx + 1
                corners[cornerIdx] = OffsetMath.x(point) + centerX
                cornerIdx += 2
                corners[nextIdx] = OffsetMath.y(point) + centerY
                // Step to the next evenly spaced distance and flip between the outer and inner
                // radius.
                measurer += vertexSpacing
                inward = inward xor 1
            }
            // The rounding built from cornerRounding is applied to every generated vertex.
            val pfb = PolygonPaths.toPath(PolygonFactory.fromVertices(corners, rounding, null, centerX, centerY))
            return PathHandle(pfb)
        }

        /**
         * A null cornerRadii falls back to a default CornerRadii. RoundedShape takes its sizes in
         * the order topStart, topEnd, bottomEnd, bottomStart, and the outline always uses Ltr, so
         * start maps to the left edge.
         */
        @JvmStatic
        fun createRoundedCorner(_size: Long, cornerRadii: CornerRadii?, density: DensityScale): PathHandle {
            val radii = cornerRadii ?: CornerRadii()
            val topStart = radii.topStart
            val topEnd = radii.topEnd
            val bottomStart = radii.bottomStart
            val bottomEnd = radii.bottomEnd
            // Keep this argument order in step with RoundedShape's parameters: the bottom corners
            // are passed end before start.
            val outline = RoundedShape(
                CornerSize(topStart),
                CornerSize(topEnd),
                CornerSize(bottomEnd),
                CornerSize(bottomStart)
            ).createOutline(_size, Direction.Ltr, density)
            
            // A plain rectangle and a rounded rectangle are each drawn into a new path; a generic
            // outline already carries a path and is returned as it is.
            return when (outline) {
                is RectOutline -> {
                    val handle = Paths.create()
                    PathHandle.appendRect(handle, outline.rect)
                    handle
                }
                is RoundedOutline -> {
                    val handle = Paths.create()
                    PathHandle.appendRoundRect(handle, outline.roundRect)
                    handle
                }
                is GenericOutline -> outline.path
            }
        }

        /**
         * Joins segments with "/" and adds no leading slash: ["a", "b"] gives "a/b", and [""]
         * gives "". Only an empty list yields "/".
         */
        @JvmStatic
        fun joinPath(segments: List<String>): String {
            // An empty list maps to the root "/" rather than an empty string.
            if (segments.isEmpty()) return "/"
            val joined = StringBuilder()
            var isFirst = true
            segments.forEach {
                if (!isFirst) joined.append("/")
                joined.append(it)
                isFirst = false
            }
            return joined.toString()
        }

        /**
         * Splits on "/" and drops empty pieces, so "/a//b/" gives ["a", "b"] and "" gives an empty
         * list. joinPath(splitNonEmpty("/")) returns "/".
         */
        @JvmStatic
        fun splitNonEmpty(segments: String): ArrayList<String> {
            val result = ArrayList<String>()
            val parts = segments.split("/")
            for (i in parts.indices) if (parts[i].isNotEmpty()) result.add(parts[i])
            return result
        }

        /**
         * Reads the big-endian table directory at the buffer's current position and finds the
         * tagged table. Inside that table it finds the first data entry with either accepted tag
         * and returns a MetadataTable that points at the start of that entry's data. Any failure
         * to find them ends in IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readFontMetadata(buffer: MappedByteBuffer): MetadataTable {
            // Works on a duplicate, so the caller's buffer keeps its own position and byte order
            // while this method seeks and switches endianness.
            val dup = buffer.duplicate()
            dup.order(ByteOrder.BIG_ENDIAN)
            // Skips the first 4 bytes so that the next read is the table count.
            dup.position(dup.position() + 4)
            // Masking with 0xffff reads the count as unsigned 16-bit; more than 100 tables is
            // treated as unreadable.
            val tableCount: Int = dup.short.toInt() and 0xffff
            if (tableCount > 100) throw IOException("Cannot read metadata.")

            // Skips the 6 bytes between the count and the first 16-byte table record.
            dup.position(dup.position() + 6)

            var check = -1L
            // Each record is read as tag, a skipped 4-byte field, offset, and another skipped
            // 4-byte field.
            for (i in 0 until tableCount) {
                val nextTag = dup.int
                dup.position(dup.position() + 4)
                // Offsets are read as unsigned 32-bit values, which is why they are held in a
                // Long.
                val nextOffset = dup.int.toLong() and 0xffffffffL
                dup.position(dup.position() + 4)
                // 'meta' table tag
                if (1835365473 == nextTag) {
                    check = nextOffset
                    break
                }
            }
            // check stays -1 when no record carried the expected tag, and control then drops
            // through to the IOException.
            if (check != -1L) {
                // Seeks to the table's absolute offset and then skips 12 bytes of that table's
                // header to reach its entry count.
                dup.position(dup.position() + (check - dup.position()).toInt())
                dup.position(dup.position() + 12)

                // Each entry takes 12 bytes: tag, data offset, and a third int that is read and
                // discarded.
                val count = dup.int.toLong() and 0xffffffffL
                var i = 0
                while (i < count) {
                    val tag = dup.int
                    val dataOffset = dup.int.toLong() and 0xffffffffL
                    // Consumes the entry's third field so the next iteration starts at the next
                    // entry.
                    dup.int
                    // 'Emji' / 'emji' data tags
                    if (1164798569 != tag && 1701669481 != tag) {
                        i++
                        continue
                    }
                    // Data offsets are relative to the table's start, so check is added back to
                    // them.
                    dup.position((dataOffset + check).toInt())
                    val table = MetadataTable()
                    // The data block is little-endian. Its first int is an offset from the block
                    // start to the root table, and the int at the root table is subtracted from
                    // its position to find the vtable. The vtable's first short is its size.
                    dup.order(ByteOrder.LITTLE_ENDIAN)
                    val rootOffset = dup.getInt(dup.position())
                    val tablePosition = dup.position() + rootOffset
                    table.buffer = dup
                    table.position = tablePosition
                    // For example, a root table at position 120 holding the value 8 puts the
                    // vtable at 112.
                    val vtableStart = tablePosition - dup.getInt(tablePosition)
                    table.vtableStart = vtableStart
                    table.vtableSize = (table.buffer as ByteBuffer).getShort(vtableStart).toInt()
                    return table
                }
            }
            // Reached when the table is missing, or when it has no entry with either accepted tag.
            throw IOException("Cannot read metadata.")
        }

        /**
         * Builds the path for one ShapeRecord at the given size. Any exception thrown while
         * building, including the size checks in createPill and createPillStar, is caught by
         * runCatching and replaced by an empty path, so a bad record draws nothing instead of
         * throwing.
         */
        @JvmStatic
        fun shapeToOutline(record: ShapeRecord, _size: Long, density: DensityScale): PathHandle {
            val outline = runCatching {
                when (record.type) {
                    // The inner radius is capped at radius - 0.001 and floored at 0.001, and the
                    // outer radius is floored at 0.002. Both are fractions of half the shorter
                    // side. For example, size 200x100, radius 1 and innerRadius 1.2 give an outer
                    // radius of 50 and an inner one of 0.999 * 50 = 49.95.
                    ShapeType.STAR -> {
                        val cornerRounding = record.cornerRounding
                        val smoothing = record.smoothing
                        var innerRadius = record.innerRadius
                        val radius = record.radius
                        val verticesCount = record.verticesCount
                        val rounding = Rounding(Sizes.minDimension(_size) * cornerRounding, smoothing)
                        val halfMinDimension = Sizes.minDimension(_size) * 0.5f
                        // The cap keeps the inner points strictly inside the outer points whatever
                        // the record holds.
                        val maxInnerRadius = radius - 0.001f
                        if (innerRadius > maxInnerRadius) {
                            innerRadius = maxInnerRadius
                        }
                        // The `!(x < min)` form keeps a NaN ratio as NaN rather than replacing it
                        // with the floor.
                        val _innerRadius = halfMinDimension * (if (!(innerRadius < 0.001f)) innerRadius else 0.001f)
                        val path = PolygonPaths.toPath(
                            ShapeBuilders.star(
                                verticesCount,
                                Sizes.minDimension(_size) * 0.5f * (if (!(radius < 0.002f)) radius else 0.002f),
                                _innerRadius,
                                rounding,
                                null,
                                getCenterX(_size),
                                getCenterY(_size),
                                48
                            )
                        )
                        PathHandle(path)
                    }
                    // All of the pill-star's clamping and validation happen inside createPillStar.
                    ShapeType.PILL_STAR -> createPillStar(
                        _size,
                        record.cornerRounding,
                        record.smoothing,
                        record.innerRadius,
                        record.verticesCount
                    )
                    ShapeType.PILL -> createPill(_size, record.smoothing)
                    // The radius is floored at 0.002 of half the shorter side and the vertex count
                    // at 3. For example, radius 0 on a 200x100 box gives 0.1, and verticesCount 1
                    // becomes 3.
                    ShapeType.CIRCLE -> {
                        val radius = record.radius
                        val verticesCount = record.verticesCount
                        val centerX = getCenterX(_size)
                        val centerY = getCenterY(_size)
                        val path = PolygonPaths.toPath(
                            ShapeBuilders.circle(
                                Sizes.minDimension(_size) * 0.5f * (if (!(radius < 0.002f)) radius else 0.002f),
                                centerX,
                                centerY,
                                if (verticesCount >= 3) verticesCount else 3
                            )
                        )
                        PathHandle(path)
                    }
                    ShapeType.RECTANGLE -> createRectangle(record.cornerRounding, record.smoothing, _size)
                    // The polygon's radius is fixed at half the shorter side, the vertex count is
                    // floored at 3, and the corners are rounded by cornerRounding times the
                    // shorter side.
                    ShapeType.POLYGON -> {
                        val cornerRounding = record.cornerRounding
                        val smoothing = record.smoothing
                        val verticesCount = record.verticesCount
                        val rounding = Rounding(Sizes.minDimension(_size) * cornerRounding, smoothing)
                        val path = PolygonPaths.toPath(
                            PolygonFactory.polygon(
                                if (verticesCount < 3) 3 else verticesCount,
                                Sizes.minDimension(_size) / 2,
                                getCenterX(_size),
                                getCenterY(_size),
                                rounding,
                                null,
                                32
                            )
                        )
                        PathHandle(path)
                    }
                    ShapeType.ROUNDED_CORNER -> createRoundedCorner(_size, record.cornerRadii, density)
                }
            }.getOrNull()
            // A null result comes only from an exception caught above; it turns into a fresh empty
            // path.
            return outline ?: Paths.create()
        }

        /**
         * Null maps to null; any other record is wrapped with the tag 0.
         */
        @JvmStatic
        fun wrapShape(shape: ShapeRecord?): ShapeRecordLambda? {
            return shape?.let { ShapeRecordLambda(it, 0) }
        }

        /**
         * Returns false at once when any throwable in the cause chain is already a
         * ResponseErrorException. Otherwise it polls for an ErrorResponse and returns true only
         * when that response has errors to report, in which case a ResponseErrorException wrapping
         * it is attached to exception as a suppressed throwable.
         */
        @JvmStatic
        fun isRetryableError(exception: Throwable, poll: () -> Any?): Boolean {
            // CauseChain.shared.unwrap gives the chain as a list, so the whole chain is scanned,
            // not just the top-level exception.
            val causes = CauseChain.shared.unwrap(exception)
            val size = causes.size
            var attached = false
            for (i in 0 until size) {
                if (causes[i] is ResponseErrorException) {
                    return false
                }
            }

            // Holds whatever is attached to exception: the new ResponseErrorException, or the
            // throwable that poll or the cast raised.
            var suppressed: Throwable?
            try {
                // A value that is not an ErrorResponse makes the cast throw; the catch below
                // attaches that throwable and the method returns false.
                val response = poll.invoke() as ErrorResponse?
                if (response != null) {
                    val errors = response.errors
                    // With checkDetails set, only an error carrying non-null details counts;
                    // without it, any error counts. For example, two errors whose details are both
                    // null give true only when checkDetails is false.
                    if (response.checkDetails) {
                        val count = errors.size
                        for (i in 0 until count) {
                            if ((errors[i] as ResponseError).details != null) {
                                attached = true
                                break
                            }
                        }
                    } else if (errors.isNotEmpty()) {
                        attached = true
                    }
                }
                // attached is true only on a path where response was non-null, which is what the
                // non-null assertion depends on.
                suppressed = if (attached) ResponseErrorException(response!!) else null
            } catch (e: Throwable) {
                suppressed = e
            }
            // Attaching as suppressed keeps the original exception as the one that propagates
            // while still recording the response or the polling failure.
            if (suppressed != null) {
                exception.addSuppressed(suppressed)
            }
            return attached
        }

        /**
         * Lays out a pager as a lazy layout. Change bits for each parameter are folded into dirty
         * and dirty1, and the item provider, measure policy, semantics, fling and viewport objects
         * are recreated only when their inputs change. The slots are read back in the same order
         * on each run, so adding, removing or making a readRemembered call conditional changes
         * which value every later read returns.
         */
        @JvmStatic
        fun PagerLayout(
            modifier: ModifierChain,
            state: PagerStateHolder,
            contentPadding: PaddingSpec,
            reverseLayout: Boolean,
            orientation: ScrollOrientation,
            flingBehavior: TargetedFling,
            userScrollEnabled: Boolean,
            overscrollEffect: OverscrollSpec,
            beyondViewportPageCount: Int,
            pageSpacing: Float,
            pageSize: PageSizeSpec,
            pageNestedScrollConnection: NestedScrollHandler,
            horizontalAlignment: HorizontalAlign,
            verticalAlignment: VerticalAlign,
            snapPosition: SnapAnchor,
            pageContent: PageContent,
            composer: ComposeHost,
            changed: Int,
            changed1: Int
        ) {
            // This key opens the restart group; finishRestartGroup closes it at the end, and the
            // restart block registered there calls this function again with the same arguments.
            val composerImpl = composer as ComposeHostImpl
            composerImpl.beginRestartGroup(-572816025)
            // Each parameter owns a bit group in the change masks
            var dirty: Int
            // Each parameter owns a 3-bit group starting at bit 1 for the first parameter, bit 4
            // for the second, and so on. In its two low bits, 1 means unchanged, 2 means changed
            // and 0 means the caller did not say, in which case the composer is asked here. For
            // example, a changed modifier adds 4 and an unchanged one adds 2.
            if ((changed and 6) == 0) {
                dirty = changed or (if (composerImpl.changedRef(modifier)) 4 else 2)
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedRef(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedRef(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedFlag(reverseLayout)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInt(orientation.ordinal)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.changedRef(flingBehavior)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.changedFlag(userScrollEnabled)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.changedRef(overscrollEffect)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.changedInt(beyondViewportPageCount)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.changedFloat(pageSpacing)) 536870912 else 268435456)
            }
            // dirty1 uses the same layout for the second half of the parameter list, starting at
            // pageSize.
            var dirty1: Int
            if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composerImpl.changedRef(pageSize)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedIdentity(pageNestedScrollConnection)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                // This group compares a fixed null, so its bits never depend on a caller argument.
                dirty1 = dirty1 or (if (composerImpl.changedIdentity(null)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedRef(horizontalAlignment)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedRef(verticalAlignment)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedRef(snapPosition)) 131072 else 65536)
            }
            if ((changed1 and 0x180000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedIdentity(pageContent)) 1048576 else 524288)
            }
            // Each constant equals its mask with bit 0 clear and the "unchanged" bit set in every
            // group. The body is skipped only when shouldRun refuses and every parameter in both
            // masks is reported unchanged.
            if (composerImpl.shouldRun(dirty and 1, (dirty and 0x12492493) != 306783378 || (0x92493 and dirty1) != 599186)) {
                // A negative count is rejected through Requirements.fail before any state is
                // remembered.
                if (beyondViewportPageCount < 0) {
                    Requirements.fail("beyondViewportPageCount should be greater than or equal to 0, you selected $beyondViewportPageCount")
                }
                // stateBits == 32 means the caller reported state as changed; this decides whether
                // the page-count callbacks are rebuilt.
                val stateBits = dirty and 0x70
                val empty = Remembered.EMPTY
                var pageCountRef = composerImpl.readRemembered()
                // Rebuilt when state changes, so the callback never reads from an outdated state.
                if (stateBits == 32 || pageCountRef === empty) {
                    pageCountRef = PagerStateCallback(state, 0)
                    composerImpl.writeRemembered(pageCountRef)
                }
                val pageCount = pageCountRef as () -> Any?
                val shifted = dirty shr 3
                val stateDirty = shifted and 0xe
                val contentDirty = dirty1 shr 15
                // rememberLatest keeps the newest pageContent reachable without recreating the
                // derived states that read it.
                val latestContent = RuntimeOps.rememberLatest(pageContent, composerImpl)
                val providerDirty = stateDirty or (contentDirty and 0x70) or (dirty1 and 0x380)
                val latestKey = RuntimeOps.rememberLatest(null, composerImpl)
                // Each bit test accepts a known change at once, rejects a known non-change, and
                // asks the composer only when the bits are unknown. The remaining changedRef calls
                // also compare the latest content, the key and the page-count callback.
                val providerChanged = ((((providerDirty and 0xe) xor 6) > 4 && composerImpl.changedRef(state)) || (providerDirty and 6) == 4) or
                    composerImpl.changedRef(latestContent) or
                    composerImpl.changedRef(latestKey) or
                    composerImpl.changedRef(pageCount)
                // On a rebuild, two derived states are chained with the structural policy, content
                // from the latest lambdas and then a provider over that content and state. The
                // provider is exposed as a bound reference to ValueState.getValue, so each read
                // gets the current derived value.
                var providerRef = composerImpl.readRemembered()
                if (providerChanged || providerRef === empty) {
                    // Called before each derived state is created.
                    RuntimeOps.ensureSnapshot()
                    val policy = RuntimeToken.structuralPolicy
                    val derivedContent = RuntimeOps.derived(ContentLambda(latestContent, latestKey, pageCount, 7), policy)
                    RuntimeOps.ensureSnapshot()
                    val derivedProvider = RuntimeOps.derived(IndexedLambda(17, derivedContent, state), policy)
                    providerRef = BoundPropertyReference(0, 3, ValueState::class.java, derivedProvider, "value", "getValue()Ljava/lang/Object;")
                    composerImpl.writeRemembered(providerRef)
                }
                val itemProvider = providerRef as PropertyAccessor
                var scopeRef = composerImpl.readRemembered()
                if (scopeRef === empty) {
                    // The coroutine scope is created once and kept for the life of this slot; it
                    // has no change key.
                    scopeRef = RuntimeOps.createScope(EmptyCoroutineContext, composerImpl)
                    composerImpl.writeRemembered(scopeRef)
                }
                val coroutineScope = scopeRef as TaskScope
                // A second page-count callback uses tag 1 and is keyed on state in the same way as
                // the first.
                var pageCountRef1 = composerImpl.readRemembered()
                if (stateBits == 32 || pageCountRef1 === empty) {
                    pageCountRef1 = PagerStateCallback(state, 1)
                    composerImpl.writeRemembered(pageCountRef1)
                }
                val pageCount1 = pageCountRef1 as () -> Any?
                val shifted9 = dirty shr 9
                val shifted15 = dirty1 shl 15
                // Repacks bits from both masks into one int so each measurer input has a single
                // group: state at 0x70, contentPadding at 0x380, reverseLayout at 0x1c00,
                // orientation at 0xe000, beyondViewportPageCount at 0x70000, pageSpacing at
                // 0x380000, pageSize at 0x1c00000, horizontalAlignment at 0xe000000 and
                // verticalAlignment at 0x70000000.
                val policyDirty = (dirty and 0xfff0) or (shifted9 and 0x70000) or (shifted9 and 0x380000) or
                    ((dirty1 shl 21) and 0x1c00000) or (shifted15 and 0xe000000) or (shifted15 and 0x70000000)
                // XOR with the group's 3 gives more than 2 only for "unknown" or for values with
                // the group's third bit set, so changedRef is called only then; an exact value of
                // 2 counts as changed without calling it.
                val stateKeyChanged = (((policyDirty and 0x70) xor 0x30) > 32 && composerImpl.changedRef(state)) || (policyDirty and 0x30) == 32
                // Every measurer input goes through the same test; these are then combined with
                // the state, snap, page-count, beyond-viewport and scope checks to decide whether
                // the measurer is rebuilt.
                val policyChanged = ((((policyDirty and 0x380) xor 0x180) > 256 && composerImpl.changedRef(contentPadding)) || (policyDirty and 0x180) == 256) or
                    stateKeyChanged or
                    ((((policyDirty and 0x1c00) xor 0xc00) > 2048 && composerImpl.changedFlag(reverseLayout)) || (policyDirty and 0xc00) == 2048) or
                    ((((0xe000 and policyDirty) xor 0x6000) > 16384 && composerImpl.changedInt(orientation.ordinal)) || (policyDirty and 0x6000) == 16384) or
                    ((((policyDirty and 0xe000000) xor 0x6000000) > 67108864 && composerImpl.changedRef(horizontalAlignment)) || (policyDirty and 0x6000000) == 67108864) or
                    ((((policyDirty and 0x70000000) xor 0x30000000) > 536870912 && composerImpl.changedRef(verticalAlignment)) || (policyDirty and 0x30000000) == 536870912) or
                    ((((policyDirty and 0x380000) xor 0x180000) > 1048576 && composerImpl.changedFloat(pageSpacing)) || (policyDirty and 0x180000) == 1048576) or
                    ((((policyDirty and 0x1c00000) xor 0xc00000) > 8388608 && composerImpl.changedRef(pageSize)) || (policyDirty and 0xc00000) == 8388608)
                val snapChanged: Boolean
                // contentDirty has snapPosition's group shifted down to bits 1 to 3, so the usual
                // test applies to it directly.
                if (((((contentDirty and 0xe) xor 6) <= 4) || !composerImpl.changedRef(snapPosition)) && (contentDirty and 6) != 4) {
                    snapChanged = false
                } else {
                    snapChanged = true
                }
                val anyChanged = snapChanged or policyChanged or composerImpl.changedRef(pageCount1)
                val countChanged: Boolean
                // beyondViewportPageCount sits in policyDirty's 0x70000 group, so 131072 there
                // means it is known to have changed.
                if (((((policyDirty and 0x70000) xor 0x30000) <= 131072) || !composerImpl.changedInt(beyondViewportPageCount)) && (policyDirty and 0x30000) != 131072) {
                    countChanged = false
                } else {
                    countChanged = true
                }
                val measureChanged = anyChanged or countChanged or composerImpl.changedRef(coroutineScope)
                // The PagerMeasurer is reused unless some input changed; a rebuilt one replaces
                // the slot's value.
                val rememberedMeasurer = composerImpl.readRemembered()
                val measurerRef: Any?
                if (!measureChanged && rememberedMeasurer !== empty) {
                    measurerRef = rememberedMeasurer
                } else {
                    measurerRef = PagerMeasurer(
                        state, orientation, contentPadding, reverseLayout, pageSpacing, pageSize, itemProvider,
                        pageCount1, verticalAlignment, horizontalAlignment, beyondViewportPageCount, snapPosition, coroutineScope
                    )
                    composerImpl.writeRemembered(measurerRef)
                }
                val measurePolicy = measurerRef as LayoutMeasurer
                val vertical = ScrollOrientation.Vertical
                val isVertical: Boolean
                if (orientation == vertical) {
                    isVertical = true
                } else {
                    isVertical = false
                }
                // The semantic state is rebuilt when state changes or when the orientation
                // switches between vertical and not vertical.
                val semanticChanged = (((stateDirty xor 6) > 4 && composerImpl.changedRef(state)) || (shifted and 6) == 4) or
                    composerImpl.changedFlag(isVertical)
                var semanticRef = composerImpl.readRemembered()
                if (semanticChanged || semanticRef === empty) {
                    semanticRef = PagerSemanticState(state, isVertical)
                    composerImpl.writeRemembered(semanticRef)
                }
                val semanticState = semanticRef as LayoutSemanticState
                // Uses only the bits and never asks the composer: the fling is rebuilt when
                // flingBehavior is reported changed or state is reported changed, or when the slot
                // is still empty.
                val flingChanged = (if ((dirty and 0x70000) == 131072) 1 else 0) or (if (stateBits == 32) 1 else 0)
                var flingRef = composerImpl.readRemembered()
                if (flingChanged != 0 || flingRef === empty) {
                    flingRef = PagerFling(flingBehavior, state)
                    composerImpl.writeRemembered(flingRef)
                }
                val pagerFling = flingRef as PagerFling
                // Both values come from the ambient composition locals, not from parameters, so
                // they are compared here in order to key the viewport spec.
                val viewportSpec = composerImpl.readLocal(ViewportSpecLocals.local) as ViewportSpec
                val layoutDirection = composerImpl.readLocal(PlatformLocals.layoutDirection) as Direction
                // The viewport spec is remembered inside its own replace group, which is closed
                // before the scroll-dependent branch begins.
                composerImpl.beginReplaceGroup(-853904960)
                val specChanged = (stateBits == 32) or composerImpl.changedRef(viewportSpec) or composerImpl.changedInt(layoutDirection.ordinal)
                var specRef = composerImpl.readRemembered()
                if (specChanged || specRef === empty) {
                    specRef = PagerViewportSpec(state, viewportSpec, layoutDirection)
                    composerImpl.writeRemembered(specRef)
                }
                val pagerViewportSpec = specRef as PagerViewportSpec
                composerImpl.endGroup(false)
                val emptyModifier = EmptyModifier
                val beyondBoundsModifier: ModifierChain
                // Scrolling adds a beyond-bounds modifier inside one replace group. With scrolling
                // off, an empty group with a different key keeps the two branches' slots apart.
                if (userScrollEnabled) {
                    composerImpl.beginReplaceGroup(-853484445)
                    // Combines state's group, in bits 1 to 3, with beyondViewportPageCount's group
                    // shifted down from bits 25 to 27 into bits 4 to 6.
                    val boundsDirty = stateDirty or ((dirty shr 21) and 0x70)
                    val boundsChanged = (if ((((boundsDirty and 0xe) xor 6) > 4 && composerImpl.changedRef(state)) || (boundsDirty and 6) == 4) 1 else 0) or
                        (if ((((boundsDirty and 0x70) xor 0x30) > 32 && composerImpl.changedInt(beyondViewportPageCount)) || (boundsDirty and 0x30) == 32) 1 else 0)
                    var boundsRef = composerImpl.readRemembered()
                    if (boundsChanged != 0 || boundsRef === empty) {
                        boundsRef = PagerBeyondBoundsState(state, beyondViewportPageCount)
                        composerImpl.writeRemembered(boundsRef)
                    }
                    // The beyond-bounds state is rebuilt when state or the beyond-viewport count
                    // changes.
                    beyondBoundsModifier = LazyLayouts.beyondBounds(boundsRef as PagerBeyondBoundsState, state.beyondBoundsInfo, reverseLayout, orientation)
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.beginReplaceGroup(-853054661)
                    composerImpl.endGroup(false)
                    beyondBoundsModifier = emptyModifier
                }
                // Modifier order is the caller's modifier, remeasure, layout-await, layout
                // semantics, optional scroll semantics, beyond-bounds, the scrolling container,
                // pointer input and then nested scroll.
                val semanticsModifier = LazyLayouts.layoutSemantics(
                    modifier.then(state.remeasureModifier).then(state.layoutAwaitModifier),
                    itemProvider, semanticState, orientation, userScrollEnabled, reverseLayout
                )
                // Scroll semantics are added only when user scrolling is enabled; otherwise the
                // empty modifier is chained in.
                val scrollableModifier = if (userScrollEnabled) {
                    semanticsModifier.then(SemanticsModifiers.semantics(emptyModifier, false, PagerSemanticsBlock(0, state, coroutineScope, orientation == vertical)))
                } else {
                    semanticsModifier.then(emptyModifier)
                }
                // The lazy layout receives the item provider, the full modifier chain, the
                // prefetch state and the remembered measure policy.
                LazyLayouts.lazyLayout(
                    itemProvider,
                    NestedScrolls.nestedScroll(
                        ScrollContainers.scrollingContainer(
                            scrollableModifier.then(beyondBoundsModifier), state, orientation, overscrollEffect,
                            userScrollEnabled, reverseLayout, pagerFling, state.interactionSource, pagerViewportSpec
                        ).then(PointerInputs.pointerInput(emptyModifier, state, ScrollLambdas(state, 1))),
                        pageNestedScrollConnection,
                        null
                    ),
                    state.prefetchState,
                    measurePolicy,
                    composerImpl,
                    0
                )
            } else {
                // Taken when nothing changed and shouldRun declines, so the previous output is
                // kept.
                composerImpl.skipToEnd()
            }
            // A null scope means nothing can restart this group, so no restart block is attached.
            val restartScope = composerImpl.finishRestartGroup()
            if (restartScope != null) {
                restartScope.restartBlock = PagerRestart(
                    modifier, state, contentPadding, reverseLayout, orientation, flingBehavior, userScrollEnabled,
                    overscrollEffect, beyondViewportPageCount, pageSpacing, pageSize, pageNestedScrollConnection,
                    horizontalAlignment, verticalAlignment, snapPosition, pageContent, changed, changed1
                )
            }
        }

        /**
         * Null insets give EdgeInsets.NONE; otherwise the insets for typeMask are read through
         * WindowInsetsCompat. host does not affect the result.
         */
        @JvmStatic
        fun getWindowInsetsBounds(host: InsetsHost, typeMask: Int, insets: WindowInsets?): EdgeInsets {
            // Returns the empty inset value before any conversion is attempted.
            if (insets == null) return EdgeInsets.NONE
            // Passing null as the view converts the insets without tying them to any view.
            val compat = WindowInsetsCompat.toWindowInsetsCompat(insets, null)
            val impl = compat
            return impl.getInsets(typeMask)
        }

        /**
         * Draws a shape's props behind a full-size empty box. The draw lambda is remembered by the
         * identity of props, and the group is skipped when neither argument changed and the
         * composer is skipping.
         */
        @JvmStatic
        fun ShapeContent(scope: ComposeViewScope, props: ShapeProps, composer: ComposeHost, changed: Int) {
            val composerImpl = composer as ComposeHostImpl
            composerImpl.beginRestartGroup(534848992)
            var dirty: Int
            // Bit 3 of changed decides whether scope is compared with changedRef or by identity.
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) composerImpl.changedRef(scope) else composerImpl.changedIdentity(scope)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // Masking with 0x13 keeps bit 0 and the two groups' "unchanged" bits, so 18 means both
            // scope and props are reported unchanged with bit 0 clear.
            if (((if ((changed and 0x30) == 0) dirty or (if (composerImpl.changedIdentity(props)) 32 else 16) else dirty) and 0x13) == 18 && composerImpl.isSkipping()) {
                composerImpl.skipToEnd()
            } else {
                // Builds the modifier from the props' modifier list and the three scopes that
                // scope carries.
                val shapeModifier = ModifierBuilder.build(props.modifiers, scope.outerScope, scope.parentScope, scope.nestedScope, composerImpl, 64)
                composerImpl.beginReplaceGroup(5004770)
                // The lambda is recreated only for a different props instance; a mutated instance
                // keeps the old lambda.
                val propsChanged = composerImpl.changedIdentity(props)
                var drawRef = composerImpl.readRemembered()
                if (propsChanged || drawRef === Remembered.EMPTY) {
                    drawRef = ShapeLambdas(props, 26)
                    composerImpl.writeRemembered(drawRef)
                }
                val draw = drawRef as (Any?) -> Unit
                composerImpl.endGroup(false)
                // The empty box fills its parent completely, and draw runs behind it.
                BoxLayouts.emptyBox(Sizing.fillMaxSize(Drawing.drawBehind(shapeModifier, draw), 1.0f), composerImpl, 0)
            }
            // As in PagerLayout, the restart block calls the function again with the same scope,
            // props and changed bits.
            val restartScope = composerImpl.finishRestartGroup()
            if (restartScope != null) {
                restartScope.restartBlock = ShapeViewLambda(scope, props, changed, 1)
            }
        }

        /**
         * Returns a packed offset, x in the high 32 bits and y in the low 32, at which to centre a
         * magnifier on the dragged handle's line, or the packed unspecified value when it should
         * not be shown. The x is the drag x clamped to the line's span; the y is the line's
         * vertical midpoint.
         */
        @JvmStatic
        fun resolveCenterOffset(
            state: TextFieldStateRef,
            manager: SelectionManagerRef,
            layoutHolder: TextLayoutHolder,
            magnifierSize: Long
        ): Long {
            // The mask clears the sign bit of both packed floats, so the comparison with the
            // unspecified value ignores their signs.
            val dragPosition = manager.dragPosition()
            // 9205357640488583168L is the packed "unspecified" offset
            if ((0x7fffffff7fffffffL and dragPosition) != 9205357640488583168L && state.currentValue().text.length != 0) {
                // The selection packs its start in the high 32 bits and its end in the low 32
                // bits.
                val selection = state.currentValue().selection
                val handle = manager.draggingHandle()
                if (handle != null) {
                    // The cursor and the start handle both use the selection start, and the end
                    // handle uses the selection end.
                    val rawOffset = when (handle) {
                        SelectionHandle.CURSOR, SelectionHandle.START -> selection shr 32
                        SelectionHandle.END -> selection and 0xffffffffL
                    }
                    val textOffset = rawOffset.toInt()
                    val layoutResult = layoutHolder.layoutResult()
                    if (layoutResult != null) {
                        val paragraphs = layoutResult.paragraphs
                        // The drag's x is read from the high 32 bits; its y is not used.
                        val dragX = Float.fromBits((dragPosition shr 32).toInt())
                        val line = paragraphs.lineForOffset(textOffset)
                        val lineLeft = layoutResult.lineLeft(line)
                        val lineRight = layoutResult.lineRight(line)
                        // Clamps the drag x into the line's horizontal extent, whichever of left
                        // and right is larger. For example, a line spanning 10..200 with dragX 230
                        // gives 200.
                        val centerLayoutX = dragX.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                        // With a non-zero magnifier, a drag more than half the magnifier's width
                        // beyond the line hides it. With width 100, dragX 230 clamped to 200 is 30
                        // away and is shown; dragX 300 is 100 away and is not.
                        if (IntSizes.same(magnifierSize, 0L) || !(abs(dragX - centerLayoutX) > ((magnifierSize shr 32).toInt() / 2).toFloat())) {
                            val lineTop = paragraphs.lineTop(line)
                            // The midpoint of the line: a line from 40 to 60 gives a y of 50.
                            val targetY = (paragraphs.lineBottom(line) - lineTop) / 2 + lineTop
                            val centeredX = centerLayoutX.toRawBits().toLong()
                            // Packs the clamped x into the high 32 bits and the midpoint y into
                            // the low 32 bits.
                            var centered = (targetY.toRawBits().toLong() and 0xffffffffL) or (centeredX shl 32)
                            var mapped: OffsetBox? = null
                            // Detached coordinates are treated as absent, so no shift is applied
                            // for them.
                            var textCoordinates: LayoutCoords? = layoutHolder.textCoordinates()
                            if (textCoordinates != null) {
                                if (!textCoordinates.isAttached()) {
                                    textCoordinates = null
                                }
                                if (textCoordinates != null) {
                                    centered = TextFieldOps.subtract(centered, com.bumptech.glide.d_2.Y(textCoordinates))
                                }
                            }
                            // The offset is mapped into the target coordinates only when both the
                            // source and the target are attached; otherwise centered is returned
                            // as it is.
                            var sourceCoordinates: LayoutCoords? = layoutHolder.textCoordinates()
                            if (sourceCoordinates != null) {
                                if (!sourceCoordinates.isAttached()) {
                                    sourceCoordinates = null
                                }
                                if (sourceCoordinates != null) {
                                    var targetCoordinates = layoutHolder.coordinatesState.value as LayoutCoords?
                                    if (targetCoordinates != null) {
                                        if (!targetCoordinates.isAttached()) {
                                            targetCoordinates = null
                                        }
                                        if (targetCoordinates != null) {
                                            // positionOf converts centered from the source
                                            // coordinates into the target's space.
                                            mapped = OffsetBox(targetCoordinates.positionOf(sourceCoordinates, centered))
                                        }
                                    }
                                    if (mapped != null) {
                                        centered = mapped.packed
                                    }
                                }
                            }
                            return centered
                        }
                    }
                }
            }
            // The packed unspecified offset, also returned when no handle is being dragged or no
            // layout result is available.
            return 9205357640488583168L
        }

        /**
         * Ignores caption styling and font sizes embedded in the media, so the system caption
         * settings decide how subtitles look. Nothing happens when the player has no subtitle
         * view.
         */
        @JvmStatic
        fun SnapUser(playerView: PlayerView, ctx: Context) {
            // A PlayerView without a subtitle view is left untouched.
            val subtitle = playerView.subtitleView
            if (subtitle != null) {
                // Turning both embedded options off comes first, so media styling stays disabled
                // even when no user caption style exists.
                subtitle.setApplyEmbeddedStyles(false)
                subtitle.setApplyEmbeddedFontSizes(false)

                // "captioning" is the name of the platform's caption settings service; a different
                // object or null means no user style is applied.
                val systemService = ctx.getSystemService("captioning")
                var optionCaptionStyle: CaptioningManager.CaptionStyle? = null
                val manager = if (systemService is CaptioningManager) systemService else null
                if (manager != null) {
                    optionCaptionStyle = manager.userStyle
                }
                // The non-null assertion below holds because optionCaptionStyle is set only when
                // manager is non-null.
                if (optionCaptionStyle != null) {
                    subtitle.setStyle(CaptionStyleSpec.createFromCaptionStyle(optionCaptionStyle))
                    // The base size of 16 sp is scaled by the user's caption font scale, so a
                    // fontScale of 1.5 gives 24 sp.
                    val value = manager!!.fontScale * 16.0f
                    val viewContext = subtitle.context
                    // Unit 2 is TypedValue.COMPLEX_UNIT_SP. For example, 24 sp on a display whose
                    // scaled density is 2 gives 48 px. Resources.getSystem() supplies the metrics
                    // when the view has no context.
                    val applyDimension = TypedValue.applyDimension(
                        2,
                        value,
                        (if (viewContext == null) Resources.getSystem() else viewContext.resources).displayMetrics
                    )
                    subtitle.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, applyDimension)
                }
            }
        }

        /**
         * Returns the versioned parcel stored under the session-token key, or null when the key is
         * missing or any RuntimeException occurs, including the Invalid parcel check and a failed
         * cast.
         */
        @JvmStatic
        fun getMediaSessionToken(bundle: Bundle): ParcelableData? {
            try {
                // The token is read as a nested Bundle, so a value of any other type makes the
                // cast throw and the method return null.
                val tokenBundle = bundle.getParcelable<Parcelable>("android.support.v4.media.session.SESSION_TOKEN2") as Bundle?
                if (tokenBundle != null) {
                    // Sets the class loader before the inner read, so the parcelable is
                    // unmarshalled with this class's loader.
                    tokenBundle.classLoader = AppUtils::class.java.classLoader
                    val parcelable = tokenBundle.getParcelable<Parcelable>("a")
                    // Only ParcelImpl carries a versioned parcel; anything else ends in the catch
                    // below.
                    if (parcelable !is ParcelImpl) {
                        throw IllegalArgumentException("Invalid parcel")
                    }
                    return parcelable.getVersionedParcel()
                }
            } catch (e: RuntimeException) {
            }
            // Reached when the token bundle is absent or a RuntimeException was swallowed.
            return null
        }

        /**
         * Recursively builds one line from the message of the error and of every cause below it.
         * For example, IOException("disk") caused by Exception("full") gives "disk: full".
         */
        @JvmStatic
        fun fullMessage(error: Throwable): String {
            val localizedMessage = error.localizedMessage
            val cause = error.cause
            // listOfNotNull drops null messages, so a level without a message adds no extra ": ",
            // and a chain with no messages at all yields "".
            return listOfNotNull(localizedMessage, if (cause != null) fullMessage(cause) else null).joinToString(": ")
        }

        // Deep-merges the JSON value into the stored one before writing it back.
        @JvmStatic
        @Throws(JSONException::class)
        fun mergeItem(database: SQLiteDatabase, key: String, value: String): Boolean {
            // merged starts as the caller's raw value, which is stored unchanged when no earlier
            // value exists.
            var merged = value
            // Looks up the current value for key, reading only the value column.
            val cursor = database.query("catalystLocalStorage", arrayOf("value"), "key=?", arrayOf(key), null, null, null)
            val existing: String?
            try {
                // The cursor is closed in the finally block even when reading the string throws.
                existing = if (cursor.moveToFirst()) cursor.getString(0) else null
            } finally {
                cursor.close()
            }
            // When an earlier value exists, both strings must parse as JSON objects; otherwise a
            // JSONException reaches the caller and nothing is written.
            if (existing != null) {
                val json = JSONObject(existing)
                deepMerge(json, JSONObject(merged))
                merged = json.toString()
            }
            val values = ContentValues()
            values.put("key", key)
            values.put("value", merged)
            // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, which replaces a row that
            // violates a constraint. insertWithOnConflict returns -1 on failure, so false means
            // the write failed.
            return -1L != database.insertWithOnConflict("catalystLocalStorage", null, values, 5)
        }

        /**
         * Alternates characters, starting with first: "ace" and "bd" give "abcde". first must be
         * as long as second or one character longer; "ab" with "abc" throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun interleave(first: String, second: String): String {
            val difference = first.length - second.length
            // difference is 0 or 1 for valid input; both a shorter first and a first two or more
            // characters longer are rejected.
            if (difference < 0 || difference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val length = first.length
            val builder = StringBuilder(second.length + length)
            // The loop runs over first, and a character from second is added only while second
            // still has one.
            for (i in 0 until first.length) {
                builder.append(first[i])
                if (second.length > i) {
                    builder.append(second[i])
                }
            }
            return builder.toString()
        }

        /**
         * With no core threads, at most one thread and an unbounded queue, tasks run one at a time
         * in submission order. The single thread ends after 30 seconds idle and is started again
         * when new work arrives.
         */
        @JvmStatic
        fun createIidExecutor(): ThreadPoolExecutor {
            // The thread factory gives every thread the fixed name "firebase-iid-executor".
            return ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, LinkedBlockingQueue(), NamedThreadFactory("firebase-iid-executor"))
        }

        /**
         * Clears the cue's text size and every size span so the cue falls back to default sizing.
         * Text without spans is left as it is.
         */
        @JvmStatic
        fun removeSizeSpans(cue: CueBuilder) {
            // -Float.MAX_VALUE and Int.MIN_VALUE mark the size and the size type as unset;
            // resolveTextSize passes the same float sentinel through.
            cue.textSize = -3.4028235E38f
            cue.textSizeType = Int.MIN_VALUE
            val text = cue.text
            if (text is Spanned) {
                // Spanned text that cannot be edited is copied into a SpannableString so its spans
                // can be removed, and the bitmap is cleared in that case.
                if (text !is Spannable) {
                    cue.text = SpannableString.valueOf(text)
                    cue.bitmap = null
                }
                val spannable = cue.text as Spannable
                val length = spannable.length
                // getSpans with Any::class.java returns spans of every type; only absolute and
                // relative size spans are removed, so other styling survives.
                for (span in spannable.getSpans(0, length, Any::class.java)) {
                    if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                        spannable.removeSpan(span)
                    }
                }
            }
        }

        /**
         * Turns a cue size into pixels. Type 0 scales by contentHeight, type 1 scales by
         * rawHeight, type 2 is already in pixels, and any other type gives the unset sentinel. For
         * example, 0.05 of type 0 with contentHeight 1080 gives 54.
         */
        @JvmStatic
        fun resolveTextSize(sizeType: Int, size: Float, rawHeight: Int, contentHeight: Int): Float {
            // The unset size passes through unchanged, whatever the type.
            if (size == -3.4028235E38f) {
                return -3.4028235E38f
            }
            val factor: Float
            // The nesting returns size as it is for type 2 and the sentinel for any type other
            // than 0, 1 or 2, before any multiplication takes place.
            if (sizeType != 0) {
                if (sizeType != 1) {
                    if (sizeType != 2) {
                        return -3.4028235E38f
                    }
                    return size
                }
                factor = rawHeight.toFloat()
            } else {
                factor = contentHeight.toFloat()
            }
            return size * factor
        }

        /**
         * The cast means only a ReactHostImpl is accepted; any other handle throws
         * ClassCastException.
         */
        @JvmStatic
        fun reloadHost(host: ReactHostHandle, activity: Activity?, reason: String) {
            val impl = host as ReactHostImpl
            // The activity is passed to the host only when the stored lifecycle state is not
            // RESUMED and an activity was given.
            if ((impl.o.c as LifecycleState) != LifecycleState.RESUMED && activity != null) {
                impl.j(activity)
            }
            // The call with reason is made in every case, after the optional activity call.
            impl.l(reason)
        }

        /**
         * Wraps the delegate in a new DelegateAdapter on each call.
         */
        @JvmStatic
        fun wrapDelegate(delegate: SourceDelegate): DelegateAdapter {
            return DelegateAdapter(delegate)
        }

        /**
         * Reuses the smallest pooled query whose key is at least argCount, or creates a new one.
         * For example, with pooled keys 4 and 10, argCount 5 takes the entry for 10 and sets its
         * argCount to 5.
         */
        @JvmStatic
        fun acquireQuery(argCount: Int, query: String): PooledQuery {
            val pool = PooledQuery.pool
            // Finding and removing the entry both happen under the pool's lock, so two callers
            // cannot receive the same pooled object.
            synchronized(pool) {
                // ceilingEntry picks the smallest key not below argCount, so an entry that is too
                // small is never used.
                val entry = pool.ceilingEntry(argCount)
                if (entry != null) {
                    pool.remove(entry.key)
                    val value = entry.value as PooledQuery
                    value.query = query
                    value.argCount = argCount
                    return value
                }
            }
            // Creation happens outside the lock; this method only takes entries from the pool and
            // never puts one back.
            val created = PooledQuery(argCount)
            created.query = query
            created.argCount = argCount
            return created
        }

        /**
         * Appends count comma-separated question marks: 3 gives "?,?,?", and 0 or a negative count
         * appends nothing.
         */
        @JvmStatic
        fun appendPlaceholders(count: Int, builder: StringBuilder) {
            for (i in 0 until count) {
                builder.append("?")
                if (i < count - 1) {
                    builder.append(",")
                }
            }
        }

        /**
         * Collects the direct children named ViewableImpression and turns each into a
         * ViewableImpressionData, keeping document order. Deeper descendants are not visited.
         */
        @JvmStatic
        fun parseViewableImpressions(parentElement: Element): ArrayList<ViewableImpressionData> {
            val elements = ArrayList<Element>()
            val childNodes = parentElement.childNodes
            val length = childNodes.length
            // node.nodeName must match exactly; child elements with other names and non-element
            // nodes are skipped.
            for (i in 0 until length) {
                val node = childNodes.item(i)
                if (node is Element && node.nodeName == "ViewableImpression") {
                    elements.add(node)
                }
            }
            val result = ArrayList<ViewableImpressionData>()
            for (element in elements) {
                var impression: ViewableImpressionData?
                try {
                    // The id and the three lists are read with helpers from com.bumptech.glide.e_2
                    // under the names shown.
                    val id = com.bumptech.glide.e_2.j(element, "id")
                    val viewable = com.bumptech.glide.e_2.D(element, "Viewable")
                    val notViewable = com.bumptech.glide.e_2.D(element, "NotViewable")
                    val undetermined = com.bumptech.glide.e_2.D(element, "ViewUndetermined")
                    impression = ViewableImpressionData(id, viewable, notViewable, undetermined)
                } catch (e: Exception) {
                    // A failing element is logged and dropped, so the remaining elements are still
                    // returned.
                    AdLog.error("Failed to parse ViewableImpression element: " + e.message, e)
                    impression = null
                }
                if (impression != null) {
                    result.add(impression)
                }
            }
            return result
        }

        /**
         * Builds a clause with count placeholders joined by ", ", so 3 gives "?, ?, ?" inside "key
         * IN (" and ")". A count of 0 leaves the parentheses empty.
         */
        @JvmStatic
        fun keyInClause(count: Int): String {
            // A negative count makes arrayOfNulls throw NegativeArraySizeException.
            val placeholders = arrayOfNulls<String>(count)
            Arrays.fill(placeholders, "?")
            // StringJoins.concat is given the opening text, the joined placeholders and the
            // closing parenthesis.
            return StringJoins.concat(StringBuilder("key IN ("), TextUtils.join(", ", placeholders), ")")
        }

        /**
         * Throws IllegalArgumentException when the callable's arity differs from the number of
         * arguments. The message starts with "Callable expects 2 arguments, but " for an arity of
         * 2, and Builders.finish completes it with the argument count and " were provided.".
         */
        @JvmStatic
        fun checkArgumentCount(callable: CallableRef, args: Array<Any?>) {
            // Helpers.arity is called again when the message is built, so the message reports the
            // arity as it is at that moment.
            if (Helpers.arity(callable) != args.size) {
                val builder = StringBuilder("Callable expects ").append(Helpers.arity(callable)).append(" arguments, but ")
                val message = Builders.finish(args.size, " were provided.", builder)
                throw IllegalArgumentException(message)
            }
        }

        // Walks the SEI payloads and forwards closed-caption data to every output.
        @JvmStatic
        fun consumeSei(presentationTimeUs: Long, seiBuffer: ByteReader, outputs: Array<SampleSink>) {
            // Stops once at most one byte is left; a single byte left at the end is not treated as
            // a payload.
            while (true) {
                // A malformed payload moves the position to the limit, which also ends the loop
                // here.
                if (seiBuffer.bytesLeft() <= 1) {
                    return
                }
                // The payload type is a sum of bytes, and 255 means another byte follows: bytes
                // 255, 5 give 260. Running out of bytes sets -1.
                var payloadType = 0
                var typeByte = 0
                do {
                    if (seiBuffer.bytesLeft() == 0) {
                        payloadType = -1
                        break
                    }
                    typeByte = seiBuffer.readUnsignedByte()
                    payloadType += typeByte
                } while (typeByte == 255)
                // The size uses the same coding. If the type ran out of bytes, no bytes are left
                // here either, so the size also becomes -1.
                var payloadSize = 0
                var sizeByte = 0
                do {
                    if (seiBuffer.bytesLeft() == 0) {
                        payloadSize = -1
                        break
                    }
                    sizeByte = seiBuffer.readUnsignedByte()
                    payloadSize += sizeByte
                } while (sizeByte == 255)
                // The next payload's start is worked out before any payload bytes are read, so
                // reading inside the payload cannot shift it.
                var nextPosition = seiBuffer.position + payloadSize
                // A size of -1, or one larger than the bytes left, counts as malformed.
                if (payloadSize != -1 && payloadSize <= seiBuffer.bytesLeft()) {
                    // Only payload type 4 with at least 8 bytes is examined; every other payload
                    // is skipped through nextPosition.
                    if (payloadType == 4 && payloadSize >= 8) {
                        val countryCode = seiBuffer.readUnsignedByte()
                        val providerCode = seiBuffer.readUnsignedShort()
                        // The extra 32-bit identifier is present only for provider code 49.
                        val userIdentifier = if (providerCode == 49) seiBuffer.readInt() else 0
                        val userDataTypeCode = seiBuffer.readUnsignedByte()
                        // Provider code 47 has one extra byte before the caption data, which is
                        // skipped.
                        if (providerCode == 47) {
                            seiBuffer.skipBytes(1)
                        }
                        var isCaptionPayload: Int
                        // Caption data requires country code 181, provider code 49 or 47, and a
                        // user data type of 3.
                        if (countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3) {
                            isCaptionPayload = 1
                        } else {
                            isCaptionPayload = 0
                        }
                        // For provider 49 the identifier must also equal 1195456820.
                        if (providerCode == 49) {
                            isCaptionPayload = isCaptionPayload and (if (userIdentifier == 1195456820) 1 else 0)
                        }
                        if (isCaptionPayload != 0) {
                            consumeCcData(presentationTimeUs, seiBuffer, outputs)
                        }
                    }
                } else {
                    // The malformed case jumps to the buffer's limit, so the rest of the unit is
                    // not parsed.
                    MediaLog.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.")
                    nextPosition = seiBuffer.limit
                }
                // Moves to the next payload whether or not caption data was consumed.
                seiBuffer.setPosition(nextPosition)
            }
        }

        /**
         * Writes the caption triplets that follow the header to each output, but only when flag
         * bit 0x40 is set; otherwise it reads the flag byte and writes nothing.
         */
        @JvmStatic
        fun consumeCcData(presentationTimeUs: Long, ccDataBuffer: ByteReader, outputs: Array<SampleSink>) {
            // The low 5 bits of the flag byte hold the triplet count.
            val ccFlags = ccDataBuffer.readUnsignedByte()
            if ((ccFlags and 0x40) != 0) {
                ccDataBuffer.skipBytes(1)
                // Each triplet is 3 bytes: flags 0x43 give 3 triplets, which is 9 bytes.
                val sampleLength = (ccFlags and 0x1f) * 3
                val sampleStart = ccDataBuffer.position
                // The position is reset to sampleStart before each output, so every output
                // receives the same bytes.
                for (output in outputs) {
                    ccDataBuffer.setPosition(sampleStart)
                    output.writeData(sampleLength, ccDataBuffer)
                    // -9223372036854775807L marks an unknown time; in that case only the data is
                    // written, without sample metadata.
                    if (presentationTimeUs != -9223372036854775807L) {
                        output.writeMetadata(presentationTimeUs, 1, sampleLength, 0, null)
                    }
                }
            }
        }

        /**
         * Reads a version header from the stream and checks it against BuiltInsVersion.INSTANCE,
         * then parses a BuiltInsMessage with every extension registered and wraps it in a
         * BuiltInsFragment. An unsupported version throws UnsupportedOperationException; an
         * incomplete parse throws ProtoParseException carrying the partial message.
         */
        @JvmStatic
        fun loadBuiltIns(
            fqName: QualifiedName,
            storageManager: StorageProvider,
            module: ModuleRef,
            inputStream: InputStream
        ): BuiltInsFragment {
            val expectedVersion: BuiltInsVersion
            // use closes the stream after the version read and the parse, including when either
            // one throws.
            val (message, actualVersion) = inputStream.use {
                val version = com.bumptech.glide.c_2.y(inputStream)
                // The version is read with com.bumptech.glide.c_2.y before the compatibility
                // check.
                expectedVersion = BuiltInsVersion.INSTANCE
                val minor = version.minor
                val major = version.major
                val parsedMessage: BuiltInsMessage?
                if (if (major == 0) expectedVersion.major == 0 && minor == expectedVersion.minor else major == expectedVersion.major && minor <= expectedVersion.minor) {
                    // Major 0 accepts only the exact expected minor and only when the expected
                    // major is also 0. Any other major must match, with a minor no higher than
                    // expected. With 1.4 expected, 1.2 passes while 1.5 and 2.0 fail; with 0.3
                    // expected, only 0.3 passes.
                    val registry = ExtensionTable()
                    BuiltInsExtensions.registerAll(registry)
                    val parser = BuiltInsMessage.parser
                    val reader = CodedReader(inputStream)
                    val parsed = parser.parsePartial(reader, registry) as ProtoMessage
                    try {
                        // checkLastTagWas(0) confirms the message ended where the stream ended; on
                        // failure the partial message is attached before rethrowing.
                        reader.checkLastTagWas(0)
                    } catch (e: ProtoParseException) {
                        e.unfinishedMessage = parsed
                        throw e
                    }
                    // A message that parsed but is missing required fields is reported as a
                    // ProtoParseException carrying the partial message.
                    if (!parsed.isInitialized) {
                        val error: Throwable = UninitializedMessageError()
                        val exception = ProtoParseException(error.message)
                        exception.unfinishedMessage = parsed
                        throw exception
                    }
                    parsedMessage = parsed as BuiltInsMessage
                } else {
                    parsedMessage = null
                }
                parsedMessage to version
            }
            // The version read from the stream goes into both the error message and the fragment.
            val builtInsVersion = actualVersion as BuiltInsVersion
            // A null message means the version check failed; the stream is already closed at this
            // point.
            if (message == null) {
                throw UnsupportedOperationException(
                    "Kotlin built-in definition format version is not supported: expected " + expectedVersion +
                        ", actual " + builtInsVersion + ". Please update Kotlin"
                )
            }
            return BuiltInsFragment(fqName, storageManager, module, message, builtInsVersion)
        }

        /**
         * Merges source into target in place. Keys whose values are objects on both sides are
         * merged recursively, and every other source value replaces the target's, so arrays are
         * replaced whole. For example, target {"a":{"x":1,"y":2},"b":[1]} with source
         * {"a":{"y":3},"b":[2]} becomes {"a":{"x":1,"y":3},"b":[2]}.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun deepMerge(target: JSONObject, source: JSONObject) {
            val iterator = source.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                // optJSONObject returns null when a key's value is not an object, which sends that
                // key to the replace branch.
                val sourceChild = source.optJSONObject(key)
                val targetChild = target.optJSONObject(key)
                // Only when both sides hold objects is the nested object merged rather than
                // replaced.
                if (sourceChild != null && targetChild != null) {
                    deepMerge(targetChild, sourceChild)
                    target.put(key, targetChild)
                    continue
                }
                // An object from source placed under a key is the same instance that source holds,
                // not a copy.
                target.put(key, source.get(key))
            }
        }

        /**
         * Renders the drawable at 24 dp high and keeps its aspect ratio when its intrinsic size is
         * known. For example, at density 3 a 48x24 drawable becomes 144x72 px.
         */
        @JvmStatic
        fun scaleToolbarIcon(toolbar: MaterialToolbar, drawable: Drawable): BitmapDrawable {
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and the pixel size is truncated to an int.
            val size = TypedValue.applyDimension(1, 24.0f, toolbar.resources.displayMetrics).toInt()
            val intrinsicWidth = drawable.intrinsicWidth
            val intrinsicHeight = drawable.intrinsicHeight
            // Drawables without a positive intrinsic width and height are drawn as a size-by-size
            // square.
            val bitmap = DrawableBitmaps.toBitmap(
                drawable,
                if (intrinsicWidth > 0 && intrinsicHeight > 0) (size * (intrinsicWidth.toFloat() / intrinsicHeight)).toInt() else size,
                size,
                4
            )
            // Tagging the bitmap with the display's density keeps BitmapDrawable from rescaling it
            // a second time.
            bitmap.density = toolbar.resources.displayMetrics.densityDpi
            val resources = toolbar.resources
            return BitmapDrawable(resources, bitmap)
        }

        /**
         * The message is formatted only when the condition fails. The thrown AssertionError is an
         * Error, so catch blocks for Exception do not catch it.
         */
        @JvmStatic
        fun hardAssert(condition: Boolean, format: String, vararg args: Any?) {
            if (!condition) {
                // A format string whose placeholders do not match args throws from String.format
                // in place of the AssertionError.
                throw AssertionError("hardAssert failed: " + String.format(format, *args))
            }
        }

        // True for bytes that are not UTF-8 continuation bytes.
        @JvmStatic
        fun isNotContinuationByte(value: Byte): Boolean {
            // Bytes are signed, so the continuation range 0x80 to 0xBF is -128 to -65; ASCII bytes
            // (0 to 127) and lead bytes 0xC0 to 0xFF (-64 to -1) return true.
            return value > -65
        }
    }
}
