package scopes

import members.MemberData
import names.SimpleName

/** A class's members, looked up by name. */
class ClassScope(@JvmField val members: List<MemberData>) {
    fun lookupName(name: SimpleName): List<MemberData> = members.filter { it.name == name }
}

/** A member as seen from the scope it was found in. */
class ScopeEntry(@JvmField val scope: ClassScope, @JvmField val member: MemberData)
