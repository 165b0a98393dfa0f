// Stand-in for ML Kit's com.google.mlkit.vision.face.FaceDetector (ML Kit is not served here).
// No face model is bundled, so this detector finds no faces in any image: process() completes
// successfully with an empty list, and the caller's own rules then report "no face".
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;
import java.util.List;

public class FaceDetector {
    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        if (image == null) {
            return Tasks.forException(new IllegalArgumentException("InputImage can not be null"));
        }
        return Tasks.forResult(Collections.<Face>emptyList());
    }
}
