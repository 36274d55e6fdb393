/*
 * Checks the MVI container host in four areas. reduceState changes the state only when it matches
 * the given type, and side effects sent in three forms arrive in order. Intents are passed to
 * onIntent, and the wrapper from cContainer shares the original's state and side effects.
 */
package com.valvorix.mobilex.mvi

import com.valvorix.mobilex.moko_mvi.cContainer
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class MviTest {
    sealed interface Screen {
        object Loading : Screen
        data class Shown(val n: Int) : Screen
    }

    class Model : ContainerHost<Screen, String, Int> {
        override val container = DefaultContainer<Screen, String>(Screen.Loading)
        /**
         * Records each intent so that the test can see what onIntent received.
         */
        val intents = mutableListOf<Int>()
        override fun onIntent(intent: Int) {
            intents += intent
        }
    }

    @Test
    fun containerHostReducesAndSendsSideEffects() = runBlocking {
        val model = Model()
        // The state is Loading, so this reduce is skipped.
        model.reduceState<Screen, Screen.Shown> { Screen.Shown(it.n + 1) }
        assertSame(Screen.Loading, model.container.mutableStateFlow.value)
        assertEquals(Screen.Shown(1), model.reduce { Screen.Shown(1) })
        // Now the state is Shown(1), so the block runs, and its result becomes the new state and
        // is returned.
        assertEquals(Screen.Shown(2), model.reduceState<Screen, Screen.Shown> { Screen.Shown(it.n + 1) })
        val effects = async { model.container.sideEffectFlow.take(3).toList() }
        model.sideEffect("a")
        model.sideEffect { "b" }
        with(model) { "c".sendSideEffect() }
        assertEquals(listOf("a", "b", "c"), effects.await())
        // The block's result, 7, is what reaches onIntent.
        model.intent { 7 }
        assertEquals(listOf(7), model.intents)
    }

    @Test
    fun cContainerSharesStateAndSideEffects() = runBlocking {
        val container = DefaultContainer<Int, String>(0)
        val wrapped = container.cContainer()
        wrapped.mutableStateFlow.value = 5
        assertEquals(5, container.mutableStateFlow.value)
        val effect = async { container.sideEffectFlow.first() }
        wrapped.send("e")
        assertEquals("e", effect.await())
    }
}
