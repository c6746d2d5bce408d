package com.norririx.selbevex.justsortit.game.model

import java.util.LinkedList

/**
 * items is mutable; copy() of a Tube shares the same list instance.
 */
data class Tube(
    val items: LinkedList<Int>
)
