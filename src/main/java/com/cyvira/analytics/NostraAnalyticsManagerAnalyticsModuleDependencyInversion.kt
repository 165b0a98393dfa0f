/*
 * Implements the common module's IAnalyticsDependencyInversion interface with an empty class body.
 */
package com.cyvira.analytics

import com.cyvira.common.dependecyInversion.IAnalyticsDependencyInversion

class NostraAnalyticsManagerAnalyticsModuleDependencyInversion: IAnalyticsDependencyInversion{
}
