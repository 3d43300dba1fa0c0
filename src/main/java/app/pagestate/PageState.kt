package app.pagestate

/**
 * The state of a page's content.
 */
sealed class PageState<out T> {
    /**
     * Success is the only state, so a when over PageState needs no else.
     */
    data class Success<T>(val data: T) : PageState<T>()
}
