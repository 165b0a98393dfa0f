/*
 * Declares a class with no members, constructor parameters or behavior.
 */
package com.cyvira.common.presentation.bottomnavbar

class HomeBottomNavDataProvider
