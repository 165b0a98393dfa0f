/*
 * Declares an empty class with no members or behaviour.
 */
package com.cyvira.unitysdk

class UnityAndroidCommunicationHelper {
}
