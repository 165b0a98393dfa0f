/*
 * Declares an empty interface, GamePlayRepositoryImpl implements it, so it requires no members.
 */
package com.cyvira.play.gamediscovery.presentation.repo

interface GamePlayRepository
