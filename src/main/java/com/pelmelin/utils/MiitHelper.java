/*
 * Collects device identifiers through the mdid SDK. getAndroidDeviceId builds a helper around the
 * caller's callback and starts SDK initialization with this object as the listener. The SDK
 * reports back through OnSupport, which reads the UDID, OAID, VAID and AAID from the supplier and
 * passes them, along with the system ANDROID_ID, to the callback. getDeviceIds stores the context
 * because OnSupport needs it to read ANDROID_ID.
 */
package com.pelmelin.utils;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;

public class MiitHelper implements IIdentifierListener {

    private AppIdsUpdater _listener;

    private Context context;

    public MiitHelper(AppIdsUpdater callback) {
        _listener = callback;
    }

    public void getDeviceIds(Context cxt) {
        context = cxt;
        long timeb = System.currentTimeMillis();
        // 方式1: 通过反射调用
        int nres = CallFromReflect(cxt);
        long timee = System.currentTimeMillis();
        long offset = timee - timeb;
        Log.d(getClass().getSimpleName(), "return value: " + String.valueOf(nres));
    }

    /**
     * 方法1: 通过反射调用
     */
    private int CallFromReflect(Context cxt) {
        // getDeviceIds only logs the returned code.
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    /**
     * 方法2: 直接调用
     */
    private int DirectCall(Context cxt) {
        MdidSdk sdk = new MdidSdk();
        return sdk.InitSdk(cxt, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // A null supplier ends here without notifying the callback, so the caller gets no answer
        // in that case.
        if (_supplier == null) {
            return;
        }
        _supplier.shutDown();
        String udid = _supplier.getUDID();
        String oaid = _supplier.getOAID();
        String vaid = _supplier.getVAID();
        String aaid = _supplier.getAAID();
        if (_listener != null) _listener.OnIdsAvalid(isSupport, udid, oaid, vaid, aaid, Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(boolean isSupport, String udid, String oaid, String vaid, String aaid, String androidid);
    }

    public static final void getAndroidDeviceId(Context context, AppIdsUpdater appIdsUpdater) {
        MiitHelper miitHelper = new MiitHelper(appIdsUpdater);
        miitHelper.getDeviceIds(context);
    }
}
