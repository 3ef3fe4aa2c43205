/*
 * Produces an identifier string and keeps it in three places: a static field, the default MMKV
 * store under this class's name, and a hidden file on external storage. getCertificate looks in
 * that order. When MMKV has nothing, it reads the file or creates it, then copies the result back
 * into MMKV. Any exception is printed and yields null.
 */
package com.pelmelin.utils;

import android.os.Environment;

import com.priteria.redbook.utils.MD5Utils;
import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Random;

/**
 * describe:生成唯一身份证书
 */
public class UniqueIdentityCertificate {

    private static final String PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.android_system_imei";//设置路径

    private static String CERTIFICATE = null;

    /**
     * 获取身份证书
     */
    public static String getCertificate() {

        try {
            if (CERTIFICATE != null) {
                return CERTIFICATE;
            }
            // The key is the fully qualified class name, so moving or renaming the class starts a
            // fresh lookup.
            CERTIFICATE = MMKV.defaultMMKV().decodeString(UniqueIdentityCertificate.class.getName(), null);
            if (CERTIFICATE == null) {

                File file = new File(PATH);
                // The file outlives a cleared MMKV store, so an existing file is reused rather
                // than replaced.
                if (!file.exists()) {
                    CERTIFICATE=createCertificate();
                } else {
                    CERTIFICATE=readCertificate();
                }
                MMKV.defaultMMKV().encode(UniqueIdentityCertificate.class.getName(), CERTIFICATE);
                return CERTIFICATE;
            } else {
                return CERTIFICATE;
            }
        } catch (Exception e) {

            e.printStackTrace();
            return null;

        }
    }

    public static String get32Certificate() {
        return MD5Utils.getMD5Str(getCertificate());
    }


    //创建身份证书
    private static String createCertificate() throws Exception {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        // The value is "{", three getMD5Str results joined by "-", then "}": one from the current
        // time and two from separate random ints.
        stringBuilder.append(MD5Utils.getMD5Str(String.valueOf(System.currentTimeMillis())));
        stringBuilder.append("-");
        stringBuilder.append(MD5Utils.getMD5Str(String.valueOf(new Random().nextInt(Integer.MAX_VALUE))));
        stringBuilder.append("-");
        stringBuilder.append(MD5Utils.getMD5Str(String.valueOf(new Random().nextInt(Integer.MAX_VALUE))));
        stringBuilder.append("}");
        // Written without a newline, so the single readLine in readCertificate returns the whole
        // value.
        BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(new File(PATH)));
        bufferedWriter.write(stringBuilder.toString());
        bufferedWriter.flush();
        bufferedWriter.close();
        return stringBuilder.toString();
    }


    //读取缓存的身份证书
    private static String readCertificate() throws Exception {

        BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(PATH)));
        String s = bufferedReader.readLine();
        bufferedReader.close();
        return s;

    }

}
