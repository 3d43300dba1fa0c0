package app.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

/**
 * One-off events travel as lists, so several can be sent at once. There is no replay: an event
 * reaches only the observers collecting when it is sent (a screen collects until it is destroyed).
 */
fun <E> createEventFlow(): MutableSharedFlow<List<E>> = MutableSharedFlow()

suspend fun <E> MutableSharedFlow<List<E>>.emitEvents(vararg events: E) {
    // With no collector the emit returns at once and the events are lost; otherwise it suspends
    // until each collector has taken them.
    emit(events.toList())
}

/**
 * The reducer runs on the current state, e.g. `setState { copy(page = 1) }`.
 */
fun <S> MutableStateFlow<S>.setState(reducer: S.() -> S) {
    // update may run reducer more than once under concurrent writes, so the reducer must only
    // build and return a new state.
    update { it.reducer() }
}

/**
 * Collects while the owner is at least CREATED, so that a screen covered by another one still gets
 * its events, and calls observer once for each event of a list.
 */
fun <E> Flow<List<E>>.observeEvent(owner: LifecycleOwner, observer: (E) -> Unit) {
    owner.collectAtLeast(Lifecycle.State.CREATED, this) { events -> events.forEach(observer) }
}

/**
 * Calls action with the value of one state property, again only when that value changes.
 */
fun <S, A> StateFlow<S>.observeState(owner: LifecycleOwner, prop: KProperty1<S, A>, action: (A) -> Unit) {
    // Each time the owner reaches STARTED again, collection restarts and action gets the current
    // value once more.
    owner.collectAtLeast(Lifecycle.State.STARTED, map { prop.get(it) }.distinctUntilChanged(), action)
}

/**
 * Two properties: action runs when either of them changes.
 */
fun <S, A, B> StateFlow<S>.observeState(
    owner: LifecycleOwner,
    prop1: KProperty1<S, A>,
    prop2: KProperty1<S, B>,
    action: (A, B) -> Unit
) {
    owner.collectAtLeast(Lifecycle.State.STARTED, map { prop1.get(it) to prop2.get(it) }.distinctUntilChanged()) { (a, b) -> action(a, b) }
}

private fun <T> LifecycleOwner.collectAtLeast(state: Lifecycle.State, flow: Flow<T>, block: (T) -> Unit) {
    lifecycleScope.launch {
        // repeatOnLifecycle cancels the collection below state and restarts it on return;
        // lifecycleScope ends it at destroy.
        repeatOnLifecycle(state) {
            flow.collect { block(it) }
        }
    }
}
