package resolution

import members.MemberData
import names.SimpleName

/** A scope's functions and properties, looked up by name. */
class Resolver(@JvmField val functions: List<MemberData>, @JvmField val properties: List<MemberData>) {
    fun functionsByName(name: SimpleName): List<MemberData> = functions.filter { it.name == name }

    fun propertiesByName(name: SimpleName): List<MemberData> = properties.filter { it.name == name }
}
