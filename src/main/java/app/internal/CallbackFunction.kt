/*
 * A function object that runs one of several unrelated actions on the captured target, chosen by
 * kind, and takes the call argument as extra input. Kind 0 cancels a collector, 1 forwards a URL
 * as an "onURLReceived" event, 2 refines each member of a type intersection, 3 computes an erased
 * upper bound for a type parameter, 4 builds a one-entry list of calendar and clock settings, and
 * any other kind increments an atomic counter. The kind is fixed at construction, so the target
 * and the argument must have the types its branch casts to, or the cast fails.
 */
package app.internal

import android.net.Uri
import android.os.Build
import android.text.format.DateFormat
import bounds.BoundsCollector
import descriptors.TypeParameter
import eraser.UpperBoundEraser
import erasure.Projections
import erasure.TypeAttributes
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicInteger
import linking.WebViewInterceptable
import localization.LocalizationModule
import refiner.TypeRefiner
import types.MapSubstitution
import types.ParameterRequest
import types.Substitutor
import types.TypeIntersection
import types.TypeNode
import types.TypeUtils

class CallbackFunction(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(target0: Any?): Any? {
        var result: Any? = null

        when (kind) {
            0 ->  {
                (target as ListCollector).cancel()
                result = Unit
            }

            1 ->  {
                val url = target0 as Uri?
                (target as WeakReference<WebViewInterceptable>).get()?.sendEvent("onURLReceived", com.bumptech.glide.e_2.p("url" to url?.toString()))
                result = Unit
            }

            2 ->  {
                val intersection = target as TypeIntersection
                val f = target0 as TypeRefiner
                // This becomes true only when members has at least one element, so an empty
                // intersection is returned unchanged rather than rebuilt.
                var mapped = false
                val destination = (intersection.members as Iterable<TypeNode>).map {
                    mapped = true
                    it.refine(f)
                }

                var refined: TypeIntersection? = null
                if (mapped)  {
                    val alternative = intersection.alternative?.refine(f)

                    destination.isEmpty()
                    // A LinkedHashSet drops members that refine to equal types and keeps
                    // first-seen order; for example, refined [A, B, A] gives {A, B}.
                    val kkk = LinkedHashSet(destination)
                    kkk.hashCode()

                    refined = TypeIntersection(kkk)
                    // The alternative is refined with the same refiner and carried over, so the
                    // rebuilt intersection keeps it.
                    refined.alternative = alternative
                }

                result = (refined ?: intersection).toType()
            }

            3 ->  {
                val eraser = target as UpperBoundEraser
                val wildcardType = target0 as ParameterRequest

                val j = wildcardType.parameter
                val javaType = wildcardType.attributes
                val member = javaType.visitedParameters

                // If the parameter is already in the visited set, its bound refers back to itself,
                // and returning the fallback type stops the recursion.
                val bound = if (member != null && member.contains(j.canonical())) {
                    eraser.fallbackType(javaType)
                }
                else {
                    val defaultType = j.defaultType
                    val collected = LinkedHashSet<TypeParameter>()
                    BoundsCollector.collectTypeParameters(defaultType, defaultType, collected, member)

                    val projections = collected.associate { jj ->
                        val projection = if (member != null && member.contains(jj)) {
                            TypeUtils.makeStarProjection(jj, javaType)
                        }
                        else {
                            val visited = javaType.visitedParameters
                            Projections.computeProjection(
                                jj,
                                javaType,
                                eraser,
                                eraser.erasedUpperBound(
                                    jj,
                                    TypeAttributes.copyWith(
                                        javaType,
                                        null,
                                        false,
                                        if (visited != null) visited + j else setOf(j),
                                        null,
                                        47
                                    )
                                )
                            )
                        }

                        // Keys are type constructors, so the substitutor can replace each
                        // occurrence of these parameters in j's upper bounds.
                        jj.typeConstructor() to projection
                    }

                    val substitutor = Substitutor.create(MapSubstitution(projections, 1))
                    val upperBounds = j.upperBounds
                    val intersectTypes = eraser.computeBounds(substitutor, upperBounds, javaType)
                    // Here computeBounds may yield at most one bound: none falls back to the
                    // fallback type, and more than one is an error.
                    if (!intersectTypes.backing.isEmpty()) {
                        if (intersectTypes.backing.count != 1) {
                            throw IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds")
                        }
                        intersectTypes.single() as TypeNode
                    } else {
                        eraser.fallbackType(javaType)
                    }
                }

                result = bound
            }

            4 -> {
                val b = target as LocalizationModule
                result = listOf<Map<String, Any?>>(
                    mapOf(
                        "calendar" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            Calendar.getInstance().calendarType.toString() else "gregory",
                        "uses24hourClock" to when {
                            // With no current context, the 24-hour flag is false instead of
                            // calling DateFormat.
                            b.appContext.contextHolder.currentContext() == null -> false
                            else -> DateFormat.is24HourFormat(b.appContext.contextHolder.currentContext())
                        },
                        "firstWeekday" to Calendar.getInstance().firstDayOfWeek,
                        "timeZone" to Calendar.getInstance().timeZone.id,
                    ),
                )
            }

            else ->  {
                var b = target as io.invertase.googlemobileads.c_2
                // Returns the value from before the increment, so successive calls yield
                // consecutive integers.
                result = (b.c as AtomicInteger).getAndIncrement()
            }
        }

        return result
    }
}
