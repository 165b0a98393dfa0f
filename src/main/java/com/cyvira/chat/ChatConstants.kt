/*
 * Declares ChatConstants with an empty nested MessageTypes class holding no values.
 */
package com.cyvira.chat

class ChatConstants {

    class MessageTypes {


    }


}
