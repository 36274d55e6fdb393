/*
 * Checks the core module's small helpers with plain JUnit: debouncing, retrying on null results,
 * enum lookup and wrap-around, random values by type, typed state updates and local storage.
 * Suspending cases run inside runBlocking, so their delays take real time.
 */
package com.valvorix.mobilex.ktx_core

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class KtxCoreTest {
    enum class Abc { A, B, C }

    /**
     * A state with one object case and one data case, used to show that updates apply only to the
     * Shown case.
     */
    sealed interface Screen {
        object Loading : Screen
        data class Shown(val n: Int) : Screen
    }

    @Suppress("DEPRECATION")
    @Test
    fun debounceDropsCallsInsideTheWindow() = runBlocking {
        val debounce = Debounce(1000)
        var runs = 0
        debounce.launch { runs++ }
        debounce.launch { runs++ }
        // The first call runs at once; the second falls inside the 1000 ms window and is dropped.
        assertEquals(1, runs)
        // 1100 ms is past the window, so the next call runs again.
        delay(1100)
        debounce.launch { runs++ }
        assertEquals(2, runs)
    }

    @Test
    fun withGenericAttemptRetriesNullResults() = runBlocking {
        var calls = 0
        // The block returns null twice and a value on its third call, and that value is returned.
        assertEquals("v", withGenericAttempt(5) { if (++calls < 3) null else "v" })
        assertEquals(3, calls)
        calls = 0
        // With an argument of 2 and only null results, the block runs three times and the result
        // is null.
        assertNull(withGenericAttempt<String>(2) { calls++; null })
        assertEquals(3, calls)
    }

    @Test
    fun enumHelpersWrapAtBothEnds() {
        assertEquals(Abc.B, valueOfOrNull<Abc>("B"))
        assertNull(valueOfOrNull<Abc>("D"))
        // next on the last constant gives the first, and prev on the first gives the last.
        assertEquals(listOf(Abc.B, Abc.C, Abc.A), Abc.values().map { it.next() })
        assertEquals(listOf(Abc.C, Abc.A, Abc.B), Abc.values().map { it.prev() })
    }

    @Test
    fun randomizeGivesEachListedType() {
        assertEquals(4, Randomization.ofList(4) { Randomization.randomize<Int>() }.size)
        val reified = listOf<Any>(
            Randomization.randomize<Int>(), Randomization.randomize<Long>(), Randomization.randomize<String>(),
            Randomization.randomize<Double>(), Randomization.randomize<Float>(), Randomization.randomize<Char>(),
            Randomization.randomize<Boolean>(),
        )
        val types = listOf(Int::class, Long::class, String::class, Double::class, Float::class, Char::class, Boolean::class)
        assertEquals(types, reified.map { it::class })
        assertTrue(Randomization.randomize<Float>().isFinite())
        assertEquals(types, types.map { Randomization.randomize(it.java)::class })
        // Byte is not among the supported types, so asking for it throws.
        assertThrows(Exception::class.java) { Randomization.randomize<Byte>() }
    }

    @Test
    fun updateStateChangesOnlyAK() {
        val state = object : State<Screen>() {
            override val flow = MutableStateFlow<Screen>(Screen.Loading)
        }
        // The current state is Loading, not Shown, so the block is skipped and the value stays the
        // same object.
        state.updateState<Screen.Shown> { Screen.Shown(it.n + 1) }
        assertSame(Screen.Loading, state.flow.value)
        state.flow.value = Screen.Shown(1)
        state.updateState<Screen.Shown> { Screen.Shown(it.n + 1) }
        assertEquals(Screen.Shown(2), state.flow.value)
    }

    @Test
    fun localStorageSetValueReachesStateFlow() {
        val storage = object : ILocalStorage<String>() {
            override val key = "key"
            override val default = ""
            override val _mutableStateFlow = MutableStateFlow(default)
            override fun clear() = setValue(default)
            override fun loadValue() = stateFlow.value
        }
        // setValue must update the flow this object supplies as _mutableStateFlow, which is read
        // back through stateFlow.
        storage.setValue("saved")
        assertEquals("saved", storage.stateFlow.value)
    }
}
