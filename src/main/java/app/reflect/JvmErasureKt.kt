package app.reflect

import aa.e_2
import aa.f_2
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import u9.w_2
import u9.z_2

/**
 * A type parameter takes the first bound whose descriptor is e_2 and not an interface or
 * annotation. If there is none, it takes the first bound, or Any when there are no bounds.
 */
fun KClassifier.jvmErasure(): KClass<*> = when (this) {
    is KClass<*> -> this
    is KTypeParameter -> upperBounds.firstOrNull {
        val descriptor = (it as w_2).j().I0().c()
        descriptor is e_2 &&
                descriptor.kind != f_2.INTERFACE &&
                descriptor.kind != f_2.ANNOTATION_CLASS
    }?.jvmErasure()
        ?: upperBounds.firstOrNull()?.jvmErasure()
        ?: Any::class
    else -> throw z_2("Cannot calculate JVM erasure for type: $this")
}

/**
 * A null classifier throws instead of falling back to Any.
 */
fun KType.jvmErasure(): KClass<*> =
    classifier?.jvmErasure() ?: throw z_2("Cannot calculate JVM erasure for type: $this")
