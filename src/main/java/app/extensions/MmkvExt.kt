/*
 * Returns the default MMKV store for a null or empty id, otherwise the store for that id.
 */
package app.extensions

import com.tencent.mmkv.MMKV

fun Any.getMmkv(id: String?): MMKV {
    if (id.isNullOrEmpty()){
        return MMKV.defaultMMKV()
    }
    return MMKV.mmkvWithID(id)
}
