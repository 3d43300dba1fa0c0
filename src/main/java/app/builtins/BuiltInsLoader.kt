package app.builtins

import aa.h0_2
import aa.m0_2
import ca.a
import ca.b
import ca.c_2
import qb.n_2
import app.collections.y_2
import java.util.ServiceLoader

interface BuiltInsLoader {
    /**
     * 创建用于获取标准 Kotlin 内置类的包片段提供者。
     */
    fun createPackageFragmentProvider(
        storageManager: n_2,
        builtInsModule: h0_2,
        classDescriptorFactories: Iterable<b>,
        platformDependentDeclarationFilter: c_2,
        additionalClassPartsProvider: a,
        isFallback: Boolean
    ): m0_2

    companion object {

        // 通过 ServiceLoader 查找实现
        private val instance: BuiltInsLoader by lazy(LazyThreadSafetyMode.PUBLICATION) {
            // Uses this interface's own class loader, not the thread context loader. PUBLICATION
            // lets concurrent first calls each run the lookup, but only one result is kept.
            val implementations = ServiceLoader.load(BuiltInsLoader::class.java, BuiltInsLoader::class.java.classLoader)
            y_2.S(implementations) ?: throw IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
        }

        fun getInstance(): BuiltInsLoader {
            return instance
        }
    }
}
