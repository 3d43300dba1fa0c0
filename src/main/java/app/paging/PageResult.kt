package app.paging

import androidx.annotation.Keep

/**
 * One page of a list. more is 0 when there are no more pages.
 */
@Keep
data class PageResult<T>(val lists: List<T> = emptyList(), val more: Int? = null)
