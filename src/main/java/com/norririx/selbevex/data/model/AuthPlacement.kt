/*
 * Closed set of two placements, Profile and Login, each with a fixed string id and type-check
 * helpers.
 */
package com.norririx.selbevex.data.model

sealed class AuthPlacement(
    val id: String
) {
    data object Profile : AuthPlacement("profile")

    data object Login : AuthPlacement("login")

    fun isLogin(): Boolean {
        return this is Login
    }

    fun isProfile(): Boolean {
        return this is Profile
    }
}
