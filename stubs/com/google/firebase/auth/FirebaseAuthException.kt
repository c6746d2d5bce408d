// Stand-in for the Firebase Authentication errors (see FirebaseAuth.kt).
package com.google.firebase.auth

import com.google.firebase.FirebaseException

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)

class FirebaseAuthInvalidUserException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

open class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)

class FirebaseAuthWeakPasswordException(errorCode: String, message: String) :
    FirebaseAuthInvalidCredentialsException(errorCode, message)

/**
 * Unlike Firebase's, this collision error carries no email or updated credential.
 */
class FirebaseAuthUserCollisionException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)
