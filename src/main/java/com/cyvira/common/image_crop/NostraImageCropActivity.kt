/*
 * Shows a crop screen for one image, given either as a local Uri or as a URL that the view model
 * downloads into the cache directory. The view model's UI state flow drives the crop view, the
 * saving overlay and the undo button. Its crop result flow then either returns the cropped Uri to
 * the caller or loads it back as the new image. The isWorkFinished flag, set through
 * setWorkFinished, picks between those two paths. Any error is logged and closes the screen.
 */
package com.cyvira.common.image_crop

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.canhub.cropper.CropImageView
import com.cyvira.common.NostraLogger
import com.cyvira.common.R
import com.cyvira.common.databinding.ActivityNostraImageCropBinding
import com.cyvira.common.presentation.ui.NostraBaseActivity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID

class NostraImageCropActivity : NostraBaseActivity() {

    companion object {
        private const val TAG = "NostraImageCropActivity"
        const val NO_FLAGS = 0

        /**
         * Create an Intent to start NostraImageCropActivity.
         * The started activity always requires a square (1:1) crop.
         *
         * @param context The context to start the activity from
         * @param imageUri URI of the image to crop (can be null if imageUrl is provided)
         * @param imageUrl URL of the image to crop (can be null if imageUri is provided)
         * @return Intent to start the activity
         */
        fun createIntent(
            context: Context,
            imageUri: Uri? = null,
            imageUrl: String? = null
        ): Intent {
            val intent = Intent(context, NostraImageCropActivity::class.java)
            // Both extras may be set; onCreate then checks the Uri first and ignores the URL.
            if (imageUri != null) {
                intent.putExtra("extra_image_uri", imageUri)
            }
            if (imageUrl != null) {
                intent.putExtra("extra_image_url", imageUrl)
            }
            // Since this is always true here, requireSquare reads false only when the activity is
            // started by an Intent built some other way.
            intent.putExtra("extra_require_square_image", true)
            return intent
        }
    }

    internal val viewModel: NostraImageCropViewModel by viewModels()

    /**
     * Lazy, so the extras are read on first use in onCreate, when the launching Intent is
     * available.
     */
    private val imageUri: Uri? by lazy { intent.getParcelableExtra<Uri>("extra_image_uri") }
    private val imageUrl: String? by lazy { intent.getStringExtra("extra_image_url") }
    private val requireSquare: Boolean by lazy { intent.getBooleanExtra("extra_require_square_image", false) }

    /**
     * Read when a successful crop arrives: true returns that crop and closes the screen, false
     * keeps editing with it.
     */
    private var isWorkFinished = false
    private lateinit var binding: ActivityNostraImageCropBinding

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        binding = ActivityNostraImageCropBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.croppingImage.setOnCropImageCompleteListener(CropCompleteListener(this))

        // The second argument selects which action the shared listener runs for each button: 0
        // apply the crop and keep editing, 1 undo, 2 crop and return the result, 3 cancel.
        binding.cancel.setOnClickListener(NostraImageCropClickListener(this, 3))
        binding.imgUndo.setOnClickListener(NostraImageCropClickListener(this, 1))
        binding.rotate.setOnClickListener(NostraImageCropClickListener(this, 0))
        binding.crop.setOnClickListener(NostraImageCropClickListener(this, 2))
        // An empty listener makes the overlay consume taps, so the controls beneath it cannot be
        // pressed while it is visible.
        binding.savingOverlay.setOnClickListener { }

        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return. The latest state is then
            // applied again, including reloading currentImageUri into the view.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { uiState ->
                    uiState.currentImageUri?.let { uri ->
                        binding.croppingImage.setImageUriAsync(uri)
                    }

                    binding.savingOverlay.isVisible = uiState.isLoading

                    // Undo
                    binding.imgUndo.isInvisible = !uiState.canUndo

                    // Show error and finish on error
                    uiState.errorMessage?.let { error ->
                        NostraLogger.log(TAG, error)
                        // The error is cleared before finishing, so a later re-collection does not
                        // log it or call finish again.
                        viewModel.uiState.update { currentState ->
                            currentState.copy(errorMessage = null)
                        }
                        finish()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cropResults.collect { result ->
                    when (result) {
                        is NostraImageCropViewModel.Result.Success -> {
                            // A success while still editing is fed back through setCurrentImage,
                            // which should update uiState and redraw the crop view through the
                            // collector above.
                            if (isWorkFinished) {
                                setResult(
                                    RESULT_OK,
                                    Intent().apply {
                                        putExtra("extra_result_image_uri", result.uri)
                                    }
                                )
                                finish()
                            } else {
                                // Keep editing with the cropped image as the new current image
                                viewModel.setCurrentImage(result.uri)
                            }
                        }

                        is NostraImageCropViewModel.Result.Error -> {
                            // Any crop failure ends the screen without setting a result, so the
                            // caller sees the default canceled result.
                            NostraLogger.log(TAG, "Failed to crop image")
                            finish()
                        }
                    }
                }
            }
        }

        when {
            // A local Uri takes precedence over a URL. With neither extra, the screen shows a
            // toast and closes at once.
            imageUri != null -> {
                applySquareAspectRatio()
                // The undo history is emptied before the first image is set, so that image starts
                // a fresh history.
                viewModel.clearUndoStack()
                viewModel.setCurrentImage(imageUri!!)
            }

            imageUrl != null -> {
                applySquareAspectRatio()
                // The downloaded image is not handled here; it reaches the screen only through the
                // view model's state flow collected above.
                lifecycleScope.launch { viewModel.downloadImageFromUrl(imageUrl!!, cacheDir) }
            }

            else -> {
                Toast.makeText(this, R.string.Nostra_I_Failed_To_Load, Toast.LENGTH_SHORT).show()
                NostraLogger.log(TAG, "No image URI or URL provided in intent")
                finish()
            }
        }
    }

    /**
     * Applied before any image is loaded, and only when the intent asked for a square crop;
     * otherwise the crop window keeps its default free ratio.
     */
    internal fun applySquareAspectRatio() {
        if (requireSquare) {
            binding.croppingImage.setAspectRatio(1, 1)
            binding.croppingImage.setFixedAspectRatio(true)
        }
    }

    fun getViewModel() = viewModel

    fun setWorkFinished(value: Boolean) {
        isWorkFinished = value
    }

    fun cropImage() {
        // The crop runs asynchronously, and its outcome arrives through the CropCompleteListener
        // set in onCreate. Each call writes to a new randomly named file in cacheDir, so earlier
        // crops are not overwritten.
        binding.croppingImage.croppedImageAsync(
            Bitmap.CompressFormat.JPEG,
            90,
            0,
            0,
            CropImageView.RequestSizeOptions.RESIZE_INSIDE,
            Uri.fromFile(File(cacheDir, "${UUID.randomUUID()}.png"))
        )
    }
}
