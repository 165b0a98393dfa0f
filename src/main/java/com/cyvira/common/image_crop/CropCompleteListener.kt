/*
 * Forwards each finished crop from the cropper view to the activity's view model as a success with
 * the cropped content URI or a failure.
 */
package com.cyvira.common.image_crop

class CropCompleteListener(
    private val activity: NostraImageCropActivity,
) : com.canhub.cropper.CropImageView.OnCropImageCompleteListener {
    override fun onCropImageComplete(
        view: com.canhub.cropper.CropImageView,
        result: com.canhub.cropper.CropImageView.CropResult,
    ) {
        // A crop with no error but no content URI sends nothing.
        if (result.error == null) result.uriContent?.let {
            activity.viewModel.handleCropResult(true, it)
        }
        else {
            activity.viewModel.handleCropResult(false, null)
        }
    }
}
