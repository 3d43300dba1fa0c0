package state

/**
 * The screen state of the splash and main screens. Neither screen keeps any yet.
 */
class UiState
