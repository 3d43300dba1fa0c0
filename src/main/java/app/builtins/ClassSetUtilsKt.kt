package app.builtins

import aa.e_2
import app.builtins.c_2

/**
 * 判断给定的classDescriptor是否通过 db.d.x 检查，且其 g() 结果包含在 b() 返回的集合中
 */
fun c_2.containsClassDescriptor(classDescriptor: e_2)
        = db.d.x(classDescriptor) &&
    b().contains(hb.a.g(classDescriptor)
        ?.g())
