/*
 * Holds the outcome of an operation and turns it into a string-keyed map whose keys match the
 * property names, keeping nulls as entries.
 */
package app.core

import java.util.HashMap

class OperationResult(
    var isSuccess: Boolean,
    var filePath: String?,
    var errorMessage: String?
) {
    fun toMap(): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map["isSuccess"] = isSuccess
        map["filePath"] = filePath
        map["errorMessage"] = errorMessage
        return map
    }
}
