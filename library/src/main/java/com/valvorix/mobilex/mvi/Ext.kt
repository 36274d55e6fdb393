package com.valvorix.mobilex.mvi

inline fun <reified T> ContainerHost<T, *, *>.reduce(block: (T) -> T): T = with(container.mutableStateFlow) {
    var newValue: T
    // Retries when another writer changed the state in between, so block may run several times and
    // should have no side effects.
    do {
        val prev = value
        newValue = block(prev)
    } while (!compareAndSet(prev, newValue))
    newValue
}

// Applies block only when the current state is a K; otherwise the state is kept as is
inline fun <reified T, reified K : T> ContainerHost<T, *, *>.reduceState(block: (K) -> T): T = with(container.mutableStateFlow) {
    var newValue: T
    do {
        val prev = value
        // A null result from block also keeps prev.
        newValue = (prev as? K)?.let(block) ?: prev
    } while (!compareAndSet(prev, newValue))
    newValue
}

suspend fun <T> ContainerHost<*, T, *>.sideEffect(effect: T) = container.send(effect)
suspend fun <T> ContainerHost<*, T, *>.sideEffect(block: () -> T) = container.send(block())

fun <T> ContainerHost<*, *, T>.intent(block: () -> T) = onIntent(block())
