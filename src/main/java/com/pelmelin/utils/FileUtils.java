/*
 * File helpers. One uploads a file as the multipart field "file" through APIHttp and returns its
 * ResultData. One copies a file by path. One saves a Bitmap as a PNG in the image folder from
 * ExternalStorageManager and returns that path.
 */
package com.pelmelin.utils;

import android.graphics.Bitmap;

import com.loopj.android.http.RequestParams;
import com.priteria.im.asynchttp.APIHttp;
import com.priteria.im.asynchttp.ResultData;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class FileUtils {

    public static ResultData uploadFile(File file) throws FileNotFoundException {
        RequestParams params = new RequestParams();
        params.put("file", file);
        return APIHttp.uploadFile("https://web.app.example/storage/handle", params);
    }

    /**
     * Streams the source into the destination in 8 KB chunks, creating or overwriting newfilename.
     * Any failure, such as a missing source, is printed and reported as false.
     */
    public static boolean copy(String copyfilename, String newfilename) {
        try (BufferedInputStream bis = new BufferedInputStream(new FileInputStream(copyfilename));
             BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(newfilename))) {
            byte[] b = new byte[8192];
            int length;

            while ((length = bis.read(b)) != -1) {
                bos.write(b, 0, length);
            }
            bos.flush();
            bis.close();
            bos.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String writeBitmap(Bitmap bitmap) {
        if (null == bitmap) {
            return null;
        }

        String filepath = null;

        try {

            // The name is the current time in milliseconds plus .png, so two calls within the same
            // millisecond target the same path.
            filepath = ExternalStorageManager.getImageFilePath(System.currentTimeMillis() + ".png");

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The whole PNG is built in memory first and only then written to disk. The quality
            // value of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

            byte[] buffer = baos.toByteArray();
            baos.flush();
            baos.close();

            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filepath))) {
                bos.write(buffer);
                bos.flush();
                bos.close();
            }

            return filepath;

        } catch (Exception e) {
            return null;
        }
    }
}
