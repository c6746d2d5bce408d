/*
 * Groups the account action names and one key name as compile-time string constants.
 */
package com.norririx.selbevex.data.model

object AccountChangeAction {
    const val ACTION_KEY = "action_key"
    const val CREATE_ACCOUNT = "create_account"
    const val LOGIN = "login"
    const val CHANGE_PASSWORD = "change_password"
    const val DELETE = "delete"
    const val USER_DATA = "user_data"
    const val LOGOUT = "logout"
}
