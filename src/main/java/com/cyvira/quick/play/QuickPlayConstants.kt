/*
 * Empty holder class that nests a member-less object and a member-less class.
 */
package com.cyvira.quick.play

class QuickPlayConstants {

    object UnityActionTypes

    class AndroidUnityCommunication
}
