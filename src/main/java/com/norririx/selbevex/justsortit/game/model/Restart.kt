/*
 * Defines a Restart GameAction that carries a place string.
 */
package com.norririx.selbevex.justsortit.game.model

data class Restart(val place: String) : GameAction()
