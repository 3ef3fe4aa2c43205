package com.priteria.redbook.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turning camera pictures upright and saving them.
 */
public class ImageUtil {

    /** Mirrors the picture left to right (front-camera pictures come out mirrored). */
    public static Bitmap convertBmp(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Rotates a camera picture (taken by a sensor mounted at 90 degrees) to stand upright for a
     * device held at orientation degrees (as OrientationEventListener reports; -1 when flat).
     */
    public static Bitmap rotateBitmapForOrientation(int orientation, Bitmap bitmap) {
        int snapped = orientation < 0 ? 0 : ((orientation + 45) / 90 * 90) % 360;
        Matrix matrix = new Matrix();
        matrix.postRotate((90 + snapped) % 360);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap rotateBitmapForOrientation(int orientation, byte[] data) {
        return rotateBitmapForOrientation(orientation, BitmapFactory.decodeByteArray(data, 0, data.length));
    }

    /** Writes the picture as a JPEG file; false when it cannot be written. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
