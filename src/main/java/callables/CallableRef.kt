package callables

/** A reflected callable: the member, its parameter and return types. */
typealias CallableRef = reflect.member.MemberCallable
