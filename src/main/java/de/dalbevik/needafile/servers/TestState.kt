package de.dalbevik.needafile.servers

/** State of a connection test. */
sealed interface TestState {
    /**
     * Idle means no test has been started yet.
     */
    data object Idle : TestState
    data object Running : TestState
    data object Success : TestState
    data class Failed(val message: String) : TestState
}
