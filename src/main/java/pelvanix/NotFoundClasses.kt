package pelvanix

import com.google.firebase.messaging.w_2
import naming.ClassIdentifier

/**
 * kotlin-reflect's not-found classes (R8 merged them into w_2, whose e holds the placeholder classes by
 * request, made by ClassDescriptorMapper): the placeholder for [classId] with [typeParametersCount].
 */
fun w_2.x(classId: ClassIdentifier, typeParametersCount: List<Int>): ContainingDeclaration =
    (e as (Any?) -> Any?).invoke(ClassRequest(classId, typeParametersCount)) as ContainingDeclaration
