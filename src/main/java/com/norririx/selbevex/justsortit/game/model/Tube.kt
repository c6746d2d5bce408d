/*
 * Models one tube as a mutable LinkedList of SortItem values.
 */
package com.norririx.selbevex.justsortit.game.model

import app.game.ui2.SortItem
import java.util.LinkedList

data class Tube(
    val items: LinkedList<SortItem>
)
