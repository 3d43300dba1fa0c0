package app.core

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

object GenericUtils {

    /**
     * The view model class among the type arguments of the receiver's superclasses, nearest first,
     * as in `class MyActivity : BaseVMActivity<MyViewModel, MyBinding>()`.
     */
    fun getGenericClass(any: Any): Class<*> {
        // The search starts at the receiver's own superclass, the nearest generic declaration.
        var type = any.javaClass.genericSuperclass
        var superClass: Class<*>? = any.javaClass.superclass
        while (superClass != null) {
            (type as? ParameterizedType)?.actualTypeArguments?.forEach { arg ->
                if (arg is Class<*> && ViewModel::class.java.isAssignableFrom(arg)) return arg
            }
            type = superClass.genericSuperclass
            superClass = superClass.superclass
        }
        // Reached when no superclass below Object has one.
        throw IllegalArgumentException("There is no generic of ViewModel.")
    }
}
