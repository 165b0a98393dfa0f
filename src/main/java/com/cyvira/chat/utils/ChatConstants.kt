/*
 * Declares an empty class with no members or constants.
 */
package com.cyvira.chat.utils

class ChatConstants {
}
