/*
 * Holds a parsed level whose tubes are mutable LinkedLists.
 */
package com.norririx.selbevex.justsortit.game.model

import java.util.LinkedList

data class Level2(
    val id: Int,
    val tubes: List<LinkedList<Int>>?,
    val topLength: Int,
) {
    /**
     * Prints as Level, not Level2.
     */
    override fun toString(): String = "Level(id=$id, tubes=$tubes, topLength=$topLength)"
}
