package types

import refiner.TypeRefiner

/** A Kotlin type as kotlin-reflect's descriptors see it (KotlinType), written plainly: its constructor and arguments. */
interface TypeNode {
    fun typeConstructor(): Any

    fun arguments(): List<TypeNode> = emptyList()

    /** The type as [refiner] sees it. */
    fun refine(refiner: TypeRefiner): TypeNode
}

/** An intersection type's constructor (kotlin-reflect's IntersectionTypeConstructor): its member types and an alternative. */
class TypeIntersection(members: Collection<TypeNode>) {
    @JvmField val members: Collection<TypeNode> = members
    @JvmField var alternative: TypeNode? = null

    /** The intersection as a type. */
    fun toType(): TypeNode = IntersectionTypeNode(this)
}

/** The type of an intersection constructor. */
class IntersectionTypeNode(@JvmField val intersection: TypeIntersection) : TypeNode {
    override fun typeConstructor(): Any = intersection

    override fun refine(refiner: TypeRefiner): TypeNode {
        val refined = TypeIntersection(intersection.members.map { it.refine(refiner) }.toCollection(LinkedHashSet()))
        refined.alternative = intersection.alternative?.refine(refiner)
        return refined.toType()
    }
}

/** Which type parameter's erased upper bound is asked for, under which attributes. */
class ParameterRequest(@JvmField val parameter: descriptors.TypeParameter, @JvmField val attributes: erasure.TypeAttributes)

/** A type argument: a type, or a star. */
class TypeProjection(@JvmField val type: TypeNode?, @JvmField val star: Boolean)

/** A substitution of type constructors by projections (kind tells its owners apart). */
class MapSubstitution(@JvmField val map: Map<Any, TypeProjection>, @JvmField val kind: Int)

/** Replaces the types a substitution names. */
class Substitutor private constructor(@JvmField val substitution: MapSubstitution) {
    fun substitute(type: TypeNode): TypeNode = substitution.map[type.typeConstructor()]?.type ?: type

    companion object {
        @JvmStatic
        fun create(substitution: MapSubstitution) = Substitutor(substitution)
    }
}

object TypeUtils {
    /** The star projection for [parameter]: its first upper bound, or the attributes' fallback. */
    @JvmStatic
    fun makeStarProjection(parameter: descriptors.TypeParameter, attributes: erasure.TypeAttributes): TypeProjection =
        TypeProjection(parameter.upperBounds.firstOrNull() ?: attributes.defaultType, true)
}

/** Computed upper bounds (kotlin-reflect's SmartSet): iterable, with its backing list. */
class BoundSet(bounds: Collection<TypeNode>) : Iterable<TypeNode> {
    @JvmField val backing = BoundsBacking(bounds.toList())

    override fun iterator(): Iterator<TypeNode> = backing.items.iterator()
}

class BoundsBacking(@JvmField val items: List<TypeNode>) {
    val count: Int get() = items.size

    fun isEmpty(): Boolean = items.isEmpty()
}
