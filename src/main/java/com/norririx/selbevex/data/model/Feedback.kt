/*
 * Pairs feedback text with an email; both may be null.
 */
package com.norririx.selbevex.data.model

data class Feedback(
	val text: String?,
	val email: String?,
)
