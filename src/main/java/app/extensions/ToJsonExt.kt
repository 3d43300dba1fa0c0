/*
 * Serializes any receiver to a JSON string with the shared Gson instance.
 */
package app.extensions

fun <T> T.toJson(): String {
    return GsonUtils.gson.toJson(this)
}
