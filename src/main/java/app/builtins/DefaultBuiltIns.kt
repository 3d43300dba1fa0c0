package app.builtins

import qb.f_2
import app.builtins.h_2

/***
 * Kotlin 内置类的默认实现
 */
class DefaultBuiltIns(initialize: Boolean = true):h_2(f_2("DefaultBuiltIns"))  {

    companion object {
        val INSTANCE = DefaultBuiltIns()
    }

    init {
        // Passing initialize = false skips f(false) at construction; INSTANCE always runs it.
        if (initialize){
            f(false)
        }
    }

}
