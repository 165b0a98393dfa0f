// Stand-in for ML Kit's com.google.mlkit.vision.face.FaceDetector (ML Kit is not served here).
// No face model is bundled; this detector answers from the picture's pixels by one plain rule:
// the colour of the top-left pixel is the background, and every run of columns holding pixels of
// another colour (runs are split by columns of background only) is one face, its box being the
// box of those pixels, facing straight ahead (all head angles 0). A picture of one colour has no
// face. A camera frame (InputImage.fromMediaImage) carries no pixels here, so it has no face.
// The caller's own rules (size, count, angles, inside the picture) then run on these answers.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public class FaceDetector {
    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        // The options are kept but shape nothing here. ML Kit applies them, for instance leaving
        // out faces smaller than the minimum face size.
        this.options = options;
    }

    /**
     * The Task comes back already complete; ML Kit finishes detection in the background.
     */
    public Task<List<Face>> process(InputImage image) {
        if (image == null) {
            return Tasks.forException(new IllegalArgumentException("InputImage can not be null"));
        }
        List<Face> faces = new ArrayList<>();
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap == null) {
            return Tasks.forResult(faces);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int background = pixels[0];
        int left = -1, top = h, bottom = -1;
        for (int x = 0; x <= w; x++) {
            int colTop = -1, colBottom = -1;
            for (int y = 0; x < w && y < h; y++) {
                if (pixels[y * w + x] != background) {
                    if (colTop < 0) colTop = y;
                    colBottom = y;
                }
            }
            if (colTop >= 0) {
                if (left < 0) left = x;
                top = Math.min(top, colTop);
                bottom = Math.max(bottom, colBottom);
            } else if (left >= 0) {
                faces.add(new Face(new Rect(left, top, x, bottom + 1), 0f, 0f, 0f));
                left = -1;
                top = h;
                bottom = -1;
            }
        }
        return Tasks.forResult(faces);
    }
}
