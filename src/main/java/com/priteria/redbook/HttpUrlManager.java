/*
 * Resolves the server base URL and the current user's token and id through reflection on classes
 * in another package, builds endpoint URLs from that base, and exposes a shared HTTP client and a
 * file upload call. The static block runs once, on first use of the class: it reads BASEURL and
 * only then calls initUrl. If that lookup fails, the URL fields stay null.
 */
package com.priteria.redbook;

import com.loopj.android.http.RequestParams;
import com.priteria.im.asynchttp.APIHttp;
import com.priteria.im.asynchttp.ResultData;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import okhttp3.OkHttpClient;

public class HttpUrlManager {
    public static String BASE_URL ;
    public static String URL_DYNAMIC_ADD;//新建动态
    public static String URL_VIDEO_ADD;//上传视频
    private static final OkHttpClient OK_HTTP_CLIENT = new OkHttpClient.Builder()
            .build();

    static {
        try{
            Class clazz = Class.forName("com.priteria.meneotime.Constant");
            Field field = clazz.getDeclaredField("BASEURL");
            field.setAccessible(true);
            // Reads BASEURL as a static field; the Class passed in is ignored for static fields.
            BASE_URL =(String) field.get(clazz);
            initUrl();
        }catch (Exception e){
            // Exceptions are printed and swallowed, leaving BASE_URL, URL_DYNAMIC_ADD and
            // URL_VIDEO_ADD null.
            e.printStackTrace();
        }
    }

    public static ResultData uploadFile(File file) throws FileNotFoundException {
        RequestParams requestParams = new RequestParams();
        requestParams.put("file",file);
        // Posts the file under the form key "file" to a fixed upload address that does not depend
        // on BASE_URL; put throws FileNotFoundException when the file cannot be opened.
        return APIHttp.uploadFile("https://upload.example/storage/handle",requestParams);
    }

    /**
     * 获取用户的token
     */
    public static final String getUserToken() {
        String token = "";
        try {
            Class<?> clazz = Class.forName("com.priteria.meneotime.WebPageModule");
            Method method = clazz.getDeclaredMethod("getToken");
            method.setAccessible(true);
            // Calls a static getToken; any failure, including a missing class or method, becomes a
            // RuntimeException instead of returning the empty default.
            token = (String) method.invoke(clazz);
        } catch (Exception e) {
            throw new RuntimeException("无效的用户Token被触发。");
        }
        return token;
    }

    /**
     * 获取用户的id
     */
    public static final String getUserId() {
        String userId = "";
        try {
            Class<?> clazz = Class.forName("com.priteria.meneotime.WebPageModule");
            Method method = clazz.getDeclaredMethod("getUserId");
            method.setAccessible(true);
            userId = (String) method.invoke(clazz);
        } catch (Exception e) {
            // Failures here throw the same token message as getUserToken, although the call that
            // failed was getUserId.
            throw new RuntimeException("无效的用户Token被触发。");
        }
        return userId;
    }

    private static void initUrl (){
        // Adds a trailing slash only when it is missing, so both "srv/api" and "srv/api/" give
        // "srv/api/dynamic/add".
        String base = BASE_URL.endsWith("/") ? BASE_URL : BASE_URL + "/";
        URL_DYNAMIC_ADD = base + "dynamic/add";
        URL_VIDEO_ADD = base + "storage/handle/video";
    }

    public static final OkHttpClient getOkHttpClient(){
        // One client is shared by all callers, so its connection pool is reused.
        return OK_HTTP_CLIENT;
    }


}
