package app.reflect

import kotlin.reflect.KFunction
import nb.w_2
import u9.h0_2
import u9.k_2
import wa.g_2
import ya.e_2

fun <R> Function<R>.toKFunction(): KFunction<R>? {
    // Returns null for classes without Kotlin Metadata or with empty data1.
    val function = javaClass.getAnnotation(Metadata::class.java) ?: return null
    val strings = function.data1.ifEmpty {
        return null
    }
    val (nameResolver, proto) = ya.i_2.j(strings, function.data2)

    val container = u9.b.d
    // Bit value 8 of extraInt is passed as the boolean flag.
    val meta=e_2(function.metadataVersion,(function.extraInt and 8) != 0)
    val descriptor = h0_2.h(
        javaClass, proto, nameResolver, g_2(proto.h0()),
        meta, w_2::j
    )

    @Suppress("UNCHECKED_CAST")
    return k_2(container, descriptor) as KFunction<R>
}
