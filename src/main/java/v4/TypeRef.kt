package v4

import java.lang.reflect.Type

/**
 * The full type that the data of a response is parsed into, generic arguments included.
 */
class TypeRef(val type: Type)
