// Stand-in for MoEngage's core SDK (com.moengage:moe-android-sdk, not served): the data centers an
// app id can live in.
package com.moengage.core

enum class DataCenter {
    DATA_CENTER_1,
    DATA_CENTER_2,
    DATA_CENTER_3,
    DATA_CENTER_4,
    DATA_CENTER_5
}
