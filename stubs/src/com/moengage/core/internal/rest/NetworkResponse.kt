// Stand-in for MoEngage's core SDK (not served): the result of one SDK network call.
package com.moengage.core.internal.rest

interface NetworkResponse
