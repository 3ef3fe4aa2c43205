/*
 * Builds and sends one POST per LightHttp object. async returns at once, and the reply comes back
 * later through the callback. A network failure, a non-2xx status and a parse error all reach the
 * callback the same way: onComplete runs with no onSuccess before it.
 */
package com.pelmelin.lighthttp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.pelmelin.lighthttp.callback.ResponseCallback;
import com.pelmelin.lighthttp.reqbody.IRequestParameter;
import com.pelmelin.lighthttp.reqheader.IRequestAddress;
import com.priteria.meneotime.WebPageModule;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A request to the app's server: LightHttp.create(address).params(body).callback(cb).async().
 * The signed-in user's token goes as the "token" query parameter (as in RetrofitApi); the reply
 * is parsed with Gson into the callback's type argument and handed over on the main thread.
 */
public class LightHttp {
    private static final String TAG = "LightHttp";
    /**
     * Every request shares one client. Only the connect timeout is set; the other timeouts keep
     * OkHttp's defaults.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    private final IRequestAddress address;
    /**
     * Must be set with params before async, which reads it without a null check.
     */
    private IRequestParameter parameter;
    /**
     * May stay null: the request is still sent, but the reply is dropped.
     */
    private ResponseCallback callback;

    private LightHttp(IRequestAddress address) {
        this.address = address;
    }

    public static LightHttp create(IRequestAddress address) {
        return new LightHttp(address);
    }

    public LightHttp params(IRequestParameter parameter) {
        this.parameter = parameter;
        return this;
    }

    public LightHttp callback(ResponseCallback callback) {
        this.callback = callback;
        return this;
    }

    public void async() {
        // HttpUrl.get throws IllegalArgumentException on a malformed URL, on the calling thread,
        // before anything is sent.
        HttpUrl.Builder url = HttpUrl.get(address.url()).newBuilder();
        String token = WebPageModule.getToken();
        if (token != null) {
            url.addQueryParameter("token", token);
        }
        // For example, a mediaType of application/json with UTF-8 gives the content type
        // "application/json; charset=UTF-8".
        RequestBody body = RequestBody.create(MediaType.parse(parameter.mediaType() + "; charset="
                + parameter.charset().name()), parameter.data());
        Request request = new Request.Builder().url(url.build()).headers(parameter.headers())
                .post(body).build();
        // enqueue runs the callbacks below on an OkHttp worker thread, which is why answer posts
        // to the main thread.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, address.url() + ": " + e);
                answer(null, false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                Object data = null;
                boolean ok = false;
                try {
                    // The body is read before the status is checked, and the finally block closes
                    // the response on every path.
                    String text = response.body().string();
                    if (response.isSuccessful() && callback != null) {
                        // A Gson parse error is a RuntimeException and is caught below, so the
                        // callback then gets onComplete without onSuccess.
                        data = GSON.fromJson(text, replyType(callback));
                        ok = true;
                    } else {
                        Log.e(TAG, address.url() + ": HTTP " + response.code());
                    }
                } catch (RuntimeException e) {
                    Log.e(TAG, address.url() + ": " + e);
                } finally {
                    response.close();
                }
                answer(data, ok);
            }
        });
    }

    private void answer(final Object data, final boolean ok) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                // onComplete runs in finally, so it fires even if onSuccess throws.
                try {
                    if (ok) {
                        callback.onSuccess(data);
                    }
                } finally {
                    callback.onComplete();
                }
            }
        });
    }

    /** The type argument the callback's class gives ResponseCallback (String if none). */
    private static Type replyType(ResponseCallback callback) {
        // Walks up from the callback's class to the first superclass declared with a type
        // argument. For example, for a class declared as extending ResponseCallback<List<Item>>,
        // its generic superclass yields List<Item>. A type variable such as T is skipped, and the
        // search goes one level higher.
        for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class || arg instanceof ParameterizedType) {
                    return arg;
                }
            }
        }
        return String.class;
    }
}
