/*
 * Empty marker interface that declares no members.
 */
package com.cyvira.common.app

interface NostraApp {
}
