/*
 * Maps a click on the image crop screen to one of four actions chosen by the variant fixed at
 * construction, so one listener class can serve several buttons. Each click reads the activity
 * once and either crops, undoes, finishes then crops, or closes. Undo works on the view model's
 * undo stack of image URIs and republishes the new top URI through the view model's UI state flow.
 * The stack's bottom entry is never popped, so one image always remains.
 */
package com.cyvira.common.image_crop;

import android.net.Uri;
import android.view.View;

import java.util.Stack;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Handles the crop screen's buttons by variant: 0 crops, 1 undoes, 2 crops after marking the work
 * finished (so the result is returned), and any other value finishes the activity.
 */
public final class NostraImageCropClickListener implements View.OnClickListener {
    public final int variant;
    public final NostraImageCropActivity activity;

    public NostraImageCropClickListener(NostraImageCropActivity nostraImageCropActivity, int variant) {
        this.variant = variant;
        this.activity = nostraImageCropActivity;
    }

    @Override
    public final void onClick(View view) {
        NostraImageCropActivity nostraImageCropActivity = this.activity;
        // The variant is set once in the constructor, so a given instance always takes the same
        // branch.
        switch (this.variant) {
            case 0: {
                int noFlags = NostraImageCropActivity.NO_FLAGS;
                nostraImageCropActivity.cropImage();
                return;
            }
            case 1: {
                int noFlags = NostraImageCropActivity.NO_FLAGS;
                NostraImageCropViewModel viewModel = nostraImageCropActivity.getViewModel();
                Stack stack = viewModel.undoStack;
                // A stack of one holds only the starting image, so undo does nothing until at
                // least one crop has been pushed on top of it.
                if (stack.size() > 1) {
                    stack.pop();
                    // For example, with [original, crop1, crop2] the pop leaves [original, crop1],
                    // crop1 becomes the shown URI and the last copy argument is true; one more
                    // undo leaves [original] and that argument becomes false.
                    Uri uri = (Uri) stack.peek();
                    MutableStateFlow mutableStateFlow = viewModel.getUiState();
                    Object value;
                    // retry until the state is replaced without a concurrent change in between
                    do {
                        // Each pass rebuilds the state from a fresh read, keeping the loading flag
                        // and error message, so only the URI and the last flag change.
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, ((NostraImageCropViewModel.UiState) value).copy(uri, ((NostraImageCropViewModel.UiState) value).isLoading(), ((NostraImageCropViewModel.UiState) value).getErrorMessage(), stack.size() > 1)));
                    return;
                }
                return;
            }
            case 2:
                // The flag must be set before cropImage runs, since it is the only difference from
                // the plain crop branch.
                nostraImageCropActivity.setWorkFinished(true);
                nostraImageCropActivity.cropImage();
                return;
            default: {
                int noFlags = NostraImageCropActivity.NO_FLAGS;
                nostraImageCropActivity.finish();
                return;
            }
        }
    }
}
