/*
 * Declares an empty class with no members, state or behavior.
 */
package com.selrofen.nostra_login.utils

class LoginHashHelper
