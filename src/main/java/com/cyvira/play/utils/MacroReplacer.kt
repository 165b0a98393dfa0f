/*
 * Empty class with no members or body; it only declares a type.
 */
package com.cyvira.play.utils

class MacroReplacer
