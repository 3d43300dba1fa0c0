package app.reflect

import java.lang.reflect.AccessibleObject
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import u9.h0_2

/**
 * Only Java members that exist are checked. A missing field, getter, setter, method or constructor
 * counts as accessible. KMutableProperty must be matched before KProperty because it is a subtype.
 */
fun isAccessible(callable: KCallable<*>): Boolean = when (callable) {
    is KMutableProperty<*> -> {
        (callable.javaField()?.isAccessible ?: true) &&
                (callable.javaGetter()?.isAccessible ?: true) &&
                (callable.javaSetter()?.isAccessible ?: true)
    }

    is KProperty<*> -> {
        (callable.javaField()?.isAccessible ?: true) &&
                (callable.javaGetter()?.isAccessible ?: true)
    }

    is KProperty.Getter<*> -> {
        (callable.property.javaField()?.isAccessible ?: true) &&
                (callable.javaMethod()?.isAccessible ?: true)
    }

    is KMutableProperty.Setter<*> -> {
        (callable.property.javaField()?.isAccessible ?: true) &&
                (callable.javaMethod()?.isAccessible ?: true)
    }

    is KFunction<*> -> {
        (callable.javaMethod()?.isAccessible ?: true) &&
                ((h0_2.b(callable)?.r()?.b() as? AccessibleObject)?.isAccessible ?: true) &&
                (callable.javaConstructor()?.isAccessible ?: true)
    }

    else -> {
        // Any other kind of KCallable throws instead of returning false.
        throw UnsupportedOperationException("Unknown callable: $callable (${callable::class.java})")
    }
}
