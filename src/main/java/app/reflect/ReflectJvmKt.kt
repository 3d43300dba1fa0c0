package app.reflect

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import r9.v_2
import u9.h0_2
import u9.w_2

fun <T> KFunction<T>.javaConstructor(): Constructor<T>? {
    // This is the same lookup as javaMethod. The cast decides the result, so at most one of the
    // two is non-null.
    return h0_2.b(this)?.p()?.b() as? Constructor<T>
}

fun KProperty<*>.javaField(): Field? {
    return h0_2.d(this)?.A()
}

fun KProperty<*>.javaGetter(): Method? {
    return getter.javaMethod()
}

fun KFunction<*>.javaMethod(): Method? {
   return  h0_2.b(this)?.p()?.b() as? Method
}

fun KMutableProperty<*>.javaSetter(): Method? {
    return setter.javaMethod()
}

fun KType.javaType(): Type {
    // Falls back to v_2.f when c() gives null.
    return (this as w_2).c() ?: v_2.f(this)
}
