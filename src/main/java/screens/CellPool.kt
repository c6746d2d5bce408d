/*
 * Holds four fixed lists of drawable resource ids, with eight faces in each list. The basic and
 * Easter art each have a main set, numbered 1 to 8, and an extra set, numbered 9 to 16.
 */
package screens

import com.norririx.selbevex.R

/** The Twin Hunt card faces: a main set and an extra set, in the basic and the Easter art. */
object CellPool {
    /**
     * Faces 1 to 8 of the basic art, in numeric order.
     */
    val basicCards = listOf(
        R.drawable.th_card_1, R.drawable.th_card_2, R.drawable.th_card_3, R.drawable.th_card_4,
        R.drawable.th_card_5, R.drawable.th_card_6, R.drawable.th_card_7, R.drawable.th_card_8,
    )
    /**
     * Faces 9 to 16 of the basic art, which follow the main set without overlap.
     */
    val basicExtraCards = listOf(
        R.drawable.th_card_9, R.drawable.th_card_10, R.drawable.th_card_11, R.drawable.th_card_12,
        R.drawable.th_card_13, R.drawable.th_card_14, R.drawable.th_card_15, R.drawable.th_card_16,
    )
    /**
     * Faces 1 to 8 of the Easter art, in the same order as basicCards.
     */
    val easterCards = listOf(
        R.drawable.th_easter_card_1, R.drawable.th_easter_card_2, R.drawable.th_easter_card_3,
        R.drawable.th_easter_card_4, R.drawable.th_easter_card_5, R.drawable.th_easter_card_6,
        R.drawable.th_easter_card_7, R.drawable.th_easter_card_8,
    )
    /**
     * Faces 9 to 16 of the Easter art.
     */
    val easterExtraCards = listOf(
        R.drawable.th_easter_card_9, R.drawable.th_easter_card_10, R.drawable.th_easter_card_11,
        R.drawable.th_easter_card_12, R.drawable.th_easter_card_13, R.drawable.th_easter_card_14,
        R.drawable.th_easter_card_15, R.drawable.th_easter_card_16,
    )
}
