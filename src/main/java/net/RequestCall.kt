package net

import http.HttpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import v4.ApiResult
import v4.TypeRef

object RequestCall {
    /** Nothing is sent until the flow of asFlow is collected. */
    fun <T> execute(request: HttpRequest, type: TypeRef) = ApiCall<T>(request, type)
}

/**
 * T is only a compile-time label. The data is parsed into type, and nothing checks that the two
 * agree.
 */
class ApiCall<T>(val request: HttpRequest, val type: TypeRef)

/** A cold flow that sends the request on Dispatchers.IO on each collection and emits its result. */
fun <T> ApiCall<T>.asFlow(): Flow<ApiResult<T>> = flow { emit(request.execute<T>(type.type)) }.flowOn(Dispatchers.IO)
