package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 获取当前类的所有泛型类型
 */
private fun Any.allParameterizedType(): List<ParameterizedType> {
    val temp = ArrayList<ParameterizedType>()
    var genericSuperclass: Type? = javaClass.genericSuperclass
    var superClass: Class<*>? = javaClass.superclass
    // Walks up the superclasses, nearest first, collecting each generic superclass that is
    // parameterized; the loop ends after Object, whose superclass is null.
    while (superClass != null) {
        if (genericSuperclass is ParameterizedType) {
            temp.add(genericSuperclass)
        }
        genericSuperclass = superClass.genericSuperclass
        superClass = superClass.superclass
    }
    return temp
}

/**
 * 泛型实例化ViewBinding对象
 * @receiver 当前类
 * @param layoutInflater
 */
fun <VB : ViewBinding>Any.inflateBindingWithGeneric(layoutInflater: LayoutInflater):VB {

    // 通过泛型实例化binding对象
    return withGenericBindingClass(this) { clazz ->
        // 通过反射调用ViewBinding的inflate方法
        clazz.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
    }
}

/**
 * 泛型实例化ViewBinding对象
 * @receiver 当前类
 * @param layoutInflater
 * @param parent
 * @param attachToParent
 */
fun <VB : ViewBinding>Any.inflateBindingWithGeneric(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean):VB {

    // 通过泛型实例化binding对象
    return withGenericBindingClass(this) { clazz ->
        clazz.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        ).invoke(null, layoutInflater, parent, attachToParent) as VB
    }
}

/**
 * 泛型实例化ViewBinding对象
 * @receiver 当前类
 * @param parent
 */
fun <VB : ViewBinding>Any.inflateBindingWithGenericFromParent(parent: ViewGroup):VB {
    // With attachToParent false, the parent supplies the context and layout params, but the view
    // is not added to it.
    return inflateBindingWithGeneric(LayoutInflater.from(parent.context), parent, false)
}

/**
 * 获取泛型绑定类执行block
 * @param any 当前类
 * @param block 获取到泛型 ViewBinding 类的回调
 */
private fun <VB : ViewBinding>withGenericBindingClass(any: Any, block: (Class<VB>) -> VB): VB {
    // The first type argument whose class has a matching static inflate wins. Arguments that are
    // not a Class, or whose class lacks that inflate overload, are skipped.
    any.allParameterizedType().forEach { parameterizedType ->
        parameterizedType.actualTypeArguments.forEach { type ->
            try {
                return block(type as Class<VB>)
            } catch (e: NoSuchMethodException) {
                // There is no inflate() in VB class. Find next.
            } catch (e: ClassCastException) {
                // There is no ViewBinding class in generics. Find next.
            }

        }
    }
    // Thrown only when no type argument anywhere in the hierarchy produced a binding.
    throw IllegalArgumentException("There is no generic of ViewBinding.")
}
