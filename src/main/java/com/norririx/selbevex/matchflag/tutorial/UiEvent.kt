package com.norririx.selbevex.matchflag.tutorial

/** Where the Match the Flag tutorial goes on: the game, back to it, or out. */
typealias UiEvent = matchflagpause.MatchFlagPauseEvent
