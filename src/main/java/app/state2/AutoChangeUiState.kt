/*
 * Holds the page state, which defaults to Success with a bare Any value.
 */
package app.state2

import app.pagestate.PageState

data class AutoChangeUiState(
    val pageState: PageState<Any> = PageState.Success(Any())
)
