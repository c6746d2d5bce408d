/*
 * Defines a goal as a category number paired with display text, read and written by Gson under
 * keys that match the property names, plus a fixed catalogue of every offered goal. The
 * no-argument constructor yields category 0 with empty text, so Gson can build an instance before
 * filling its fields.
 */
package com.norririx.selbevex.data.model

import com.google.gson.annotations.SerializedName

data class Goal(
    @SerializedName("categoryId") val categoryId: Int,
    @SerializedName("obText") val obText: String,
) {
    constructor() : this(0, "")

    companion object {
        // Holds 25 goals spread over categories 1 to 12, grouped in order by category. A category
        // can hold several goals. Because Goal is a data class, two entries are equal only when
        // both category and text match.
        val goals: List<Goal> = listOf(
            Goal(1, "Chill out and de-stress"),
            Goal(1, "Get rid of anxiety and stress"),
            Goal(1, "Sleep better"),
            Goal(1, "Recover from stress or fatigue"),

            Goal(2, "Boost focus and attention"),
            Goal(2, "Get more productive"),
            Goal(2, "Take control of my life"),
            Goal(2, "Improve performance at work/school"),
            Goal(2, "Improve problem solving skills"),

            Goal(3, "Manage hyperactivity"),
            Goal(3, "Handle emotions better"),

            Goal(4, "Just check my IQ"),
            Goal(4, "Better understand my potential"),
            Goal(4, "Simply enjoy intellectual challenges"),

            Goal(5, "I like puzzles"),

            Goal(6, "Beat procrastination"),
            Goal(6, "Improve relationships"),
            Goal(6, "Become more organized"),

            Goal(7, "Keep your mind in top form"),

            Goal(8, "Other"),
            
            Goal(9, "Prevent cognitive decline with age"),
            Goal(9, "Overcome memory issues"),
            
            Goal(10, "Develop new good habit"),
            
            Goal(11, "Enhance critical thinking and creativity"),
            
            Goal(12, "Advance mental math and logic")
        )
    }
}
