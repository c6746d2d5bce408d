/*
 * Every field has a default, so Gson can use the no-arg constructor.
 */
package com.norririx.selbevex.data.model

import com.google.gson.annotations.SerializedName

data class Avatar(

		@SerializedName("defaultImage")
		val defaultImage: Int? = 0,

		@SerializedName("imageUrl")
		val imageUrl: String? = ""
)
