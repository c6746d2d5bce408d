/*
 * Groups one product's test results in a mutable list that may be null.
 */
package com.norririx.selbevex.data.model

import com.google.gson.annotations.SerializedName

data class FirebaseTestResults(
    @SerializedName("productId") val productId: String,
    @SerializedName("results") var results: MutableList<FirebaseTestResult>?,
)
