/*
 * Declares an empty interface, so implementers gain no members from it.
 */
package com.cyvira.common.dependecyInversion

interface IAnalyticsDependencyInversion
