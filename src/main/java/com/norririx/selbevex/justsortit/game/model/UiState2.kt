/*
 * Holds one snapshot of the sort game's screen: tubes, selection, counters, undo budget, result
 * status and out-of-moves flags. The secondary constructor builds the starting state. It takes
 * only board-shape arguments and fixes the rest, for example three undos, zero moves and time, and
 * IN_PROGRESS status.
 */
package com.norririx.selbevex.justsortit.game.model

import app.game.ui2.SortItem
import status.ResultStatus

/**
 * The primary constructor has no defaults, so callers pass all fourteen values or use the
 * secondary one. Data-class copy is shallow: copies share the same Tube and LinkedList objects, so
 * mutating a tube's items alters every state that holds it.
 */
data class UiState2(
    val tubes: List<Tube>,
    val topLineLength: Int,
    val selectedTubeIndex: Int,
    val maxTubeSize: Int,
    val levelIndex: Int,
    val moves: Int,
    val time: Int,
    val undoCount: Int,
    val hasHistory: Boolean,
    val lastUpdate: List<SortItem>,
    val status: ResultStatus,
    val playgroundVisible: Boolean,
    val outOfMoves: Boolean,
    val showOutOfMovesTooltip: Boolean,
) {
// selectedTubeIndex = -1
    constructor(
        tubes: List<Tube> = emptyList(),
        topLineLength: Int = 0,
        maxTubeSize: Int = 0,
        lastUpdate: List<SortItem> = emptyList(),
        playgroundVisible: Boolean = true,
    ) : this(
        tubes = tubes,
        topLineLength = topLineLength,
        selectedTubeIndex = -1,
        maxTubeSize = maxTubeSize,
        levelIndex = 0,
        moves = 0,
        time = 0,
        undoCount = 3,
        hasHistory = false,
        lastUpdate = lastUpdate,
        status = ResultStatus.IN_PROGRESS,
        playgroundVisible = playgroundVisible,
        outOfMoves = false,
        showOutOfMovesTooltip = false,
    )

    /**
     * Prints as "UiState" and lists every field; tubes print through Tube's generated
     * toString.
     */
    override fun toString(): String =
        "UiState(tubes=$tubes, topLineLength=$topLineLength, selectedTubeIndex=$selectedTubeIndex, " +
            "maxTubeSize=$maxTubeSize, levelIndex=$levelIndex, moves=$moves, time=$time, undoCount=$undoCount, " +
            "hasHistory=$hasHistory, lastUpdate=$lastUpdate, status=$status, playgroundVisible=$playgroundVisible, " +
            "outOfMoves=$outOfMoves, showOutOfMovesTooltip=$showOutOfMovesTooltip)"
}
