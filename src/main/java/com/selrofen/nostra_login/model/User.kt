/*
 * Holds a nullable email and display name; equality, hash and text form all use both fields.
 */
package com.selrofen.nostra_login.model

class User {

    private var email : String? = null
    private var displayName: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false
        return email == other.email && displayName == other.displayName
    }

    override fun hashCode(): Int {
        // A null field hashes to 0, so both null gives 31*0+0 = 0.
        var result = email.hashCode()
        result = 31 * result + displayName.hashCode()
        return result
    }

    override fun toString(): String {
        return "User(email=$email, displayName=$displayName)"
    }


}
