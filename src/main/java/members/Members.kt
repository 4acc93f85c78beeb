package members

import names.SimpleName
import types.Declaration

/** A class member made from its declaration. */
class MemberData(@JvmField val name: SimpleName, @JvmField val declaration: Declaration)

/** Makes members from declarations. */
class MemberFactory {
    fun create(declaration: Declaration): MemberData = MemberData(declaration.name, declaration)
}
