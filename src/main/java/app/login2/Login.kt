/*
 * Login event carrying an email and a password, as a LoginEvent2 subtype.
 */
package app.login2

data class Login(
    val email: String,
    val password: String,
) : LoginEvent2()
