package app.media.codec

import com.facebook.imagepipeline.nativecode.b_2
import com.facebook.react.uimanager.A_2
import com.google.firebase.messaging.w_2
import descriptors.ClassSymbol
import pelvanix.ModuleHost
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import naming.ClassIdentifier
import pelvanix.x
import names.SimpleName

/** The class id at [index] of [nameResolver] ("pkg/path/Outer.Inner", local or not). */
fun A_2.Companion.x(nameResolver: NameResolver, index: Int): ClassIdentifier {
    val name = nameResolver.getQualifiedClassName(index)
    return ClassIdentifier(name.substringBeforeLast('/', "").replace('/', '.'), name.substringAfterLast('/'), nameResolver.isLocalClassName(index))
}

/** The name at [index] of [nameResolver]. */
fun A_2.Companion.B(nameResolver: NameResolver, index: Int): SimpleName = SimpleName(nameResolver.getString(index))

/** The class [classId] in [module] or its dependencies, else [notFoundClasses]' stand-in without type parameters. */
fun b_2.z(module: ModuleHost, classId: ClassIdentifier, notFoundClasses: w_2): ClassSymbol =
    module.findClass(classId)
        ?: notFoundClasses.x(classId, generateSequence(classId) { it.outerClassId() }.map { 0 }.toList()) as ClassSymbol
