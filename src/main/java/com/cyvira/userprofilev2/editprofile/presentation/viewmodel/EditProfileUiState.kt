/*
 * Immutable snapshot of the edit-profile screen, replaced through copy whenever any field changes.
 */
package com.cyvira.userprofilev2.editprofile.presentation.viewmodel

import com.cyvira.userprofilev2.editprofile.data.EditProfileUserData

data class EditProfileUiState(val editSuccess : Boolean,val loading : Boolean,val error : String?,val updatedUserAvatarUrl : String?,val existingUserData : EditProfileUserData?)
