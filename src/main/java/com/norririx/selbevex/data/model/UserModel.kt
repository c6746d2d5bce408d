/*
 * Describes a user as mapped by Gson. Every field except id may be null, and the JSON key "range"
 * maps onto rangeAge.
 */
package com.norririx.selbevex.data.model

import com.google.gson.annotations.SerializedName

data class UserModel(
       @SerializedName("id") val id: String,
       @SerializedName("email") val email: String?,
       @SerializedName("name") val name: String?,
       @SerializedName("premium") val premium: Premium?,
       @SerializedName("platform") val platform: Int?,
       @SerializedName("age") val age: Int?,
       @SerializedName("range") val rangeAge: String?,
       @SerializedName("gender") val gender: Gender?,
       @SerializedName("worldRank") val worldRank: Int?,
       @SerializedName("avatar") val avatar: Avatar?,
       @SerializedName("trainingCompletedDays") val trainingCompletedDays: Int?,
       @SerializedName("levelCompleted") val levelCompleted: Int?,
       @SerializedName("goals") val goals: List<Goal>?
) {
       /**
        * Fills defaults: empty id and email, null name, a non-premium Premium, and platform 0, so
        * isDesktop is false. Counts are zero, world rank is DEFAULT_WORLD_RANK and the goal list
        * is empty.
        */
       constructor() : this(
              "", "", null, Premium(), 0, 0, "", Gender(), DEFAULT_WORLD_RANK, Avatar(), 0, 0, emptyList()
       )

       // Platform code 2 marks a desktop client
       fun isDesktop(): Boolean = platform == 2
}
