// Stand-in for ML Kit's com.google.mlkit.vision.common.InputImage (ML Kit is not served here):
// an image handed to a detector, with its size and rotation.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

public class InputImage {
    private final Bitmap bitmap;
    private final Image mediaImage;
    private final int width;
    private final int height;
    private final int rotationDegrees;

    private InputImage(Bitmap bitmap, Image mediaImage, int width, int height, int rotationDegrees) {
        this.bitmap = bitmap;
        this.mediaImage = mediaImage;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }

    /**
     * Any rotation is accepted here and in fromMediaImage; ML Kit throws IllegalArgumentException
     * unless it is 0, 90, 180 or 270.
     */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, null, bitmap.getWidth(), bitmap.getHeight(), rotationDegrees);
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        // Like ML Kit, a sideways rotation swaps the reported width and height.
        boolean sideways = rotationDegrees == 90 || rotationDegrees == 270;
        int w = sideways ? image.getHeight() : image.getWidth();
        int h = sideways ? image.getWidth() : image.getHeight();
        return new InputImage(null, image, w, h, rotationDegrees);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    // Not part of ML Kit's API: lets the stand-in detector read the pixels it was given.
    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
