/*
 * Groups the nested holder classes ScreenName, EventName and Property, all three declared with no
 * members.
 */
package com.cyvira.analytics

class NostraAnalytics {

    class ScreenName {
    }

    class EventName {
    }

    class Property {
    }

}
