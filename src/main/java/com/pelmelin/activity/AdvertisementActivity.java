/*
 * A splash screen that either shows one advertisement image for three seconds or goes straight to
 * PriteriaMainActivity. If Constant.isHaveAdvertisement is false, onInitView opens the main screen
 * and finishes at once. Otherwise it fetches the advertisement and leaves the choice to onNext. A
 * successful response with a loading image shows that image and posts a delayed close message to a
 * main-looper Handler, whose handleMessage opens the main screen. Any other response opens it
 * immediately. onDestroy drops the pending message.
 */
package com.pelmelin.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.AdvertisementBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.ui.activity.PriteriaMainActivity;
import com.priteria.meneotime.utils.GlideUtils;
import com.pelmelin.adapter.ImageViewPagerAdapter;
import com.pelmelin.annotation.BindLayout;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(layoutId = R.layout.y_activity_advertisement)
public class AdvertisementActivity extends BaseActivity implements Handler.Callback, RetrofitOnNextListener {

    @BindView(com.priteria.redbook.R.id.iv)
    ImageView iv;
    @BindView(R.id.y_advertisement_viewpager)
    ViewPager viewPager;
    ImageViewPagerAdapter imageViewPagerAdapter;
    List<Bitmap> bitmapList;
    /**
     * The message code for the delayed close is the only what value handleMessage acts on.
     */
    private int CLOSE_ACTIVITY = 0;
    /**
     * The activity is the Handler's callback, so the delayed message arrives in handleMessage on
     * the main thread.
     */
    Handler handler = new Handler(Looper.getMainLooper(), this);

    @Override
    protected void onInitView() {
        StatusBarCompat.setTranslucent(getWindow(), true);
        bitmapList = new ArrayList<>();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_usmusic);
        bitmapList.add(bitmap);
        if (Constant.isHaveAdvertisement) {
            RetrofitNet.getRetrofitApi()
                    .getAdvertisement()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber(this, this));
        } else {
            startActivity(new Intent(this, PriteriaMainActivity.class));
            finish();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == CLOSE_ACTIVITY) {
            startActivity(new Intent(AdvertisementActivity.this, PriteriaMainActivity.class));
            finish();
            return true;
        }
        // Returning false lets the Handler fall through to its own handleMessage for unknown
        // codes.
        return false;
    }

    @Override
    public void onNext(Object o) {
        AdvertisementBean advertisementBean = (AdvertisementBean) o;
        Log.d("AdvertisementBean",advertisementBean.toString());
        if (advertisementBean.isSuccess() && !advertisementBean.getData().getLoadingImgs().isEmpty()) {
            iv.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            // Only the first loading image is shown. An empty list opens the main screen at once
            // instead.
            GlideUtils.displaySmallPhoto(this, iv, advertisementBean.getData().getLoadingImgs().get(0).getImg());
            // The screen closes 3000 ms after the image starts loading; the delay does not wait
            // for the load to finish.
            handler.sendEmptyMessageDelayed(CLOSE_ACTIVITY, 3000);
            return;
        }
        startActivity(new Intent(this, PriteriaMainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending message stops a destroyed splash from starting the main screen a
        // second time.
        handler.removeMessages(CLOSE_ACTIVITY);
        super.onDestroy();
    }
}
