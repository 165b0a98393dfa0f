package com.cyvira.userprofilev2.profilehome.data

/**
 * Declares no members, so implementations need not provide any methods.
 */
interface ProfileRepository
