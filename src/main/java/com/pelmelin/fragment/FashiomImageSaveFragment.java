/*
 * Shows one image, whose url comes from its arguments, scaled to the screen width, and saves it
 * with a watermark on request. A tap finishes the host activity, and a long press opens a dialog
 * whose only item leads to saveBitmap. saveBitmap runs a chain: it shows a progress dialog on the
 * UI thread, draws the watermark and writes a PNG in the background, then scans the file and shows
 * a result toast. The full-size bitmap is kept in srcBitmap for saving; the scaled copy in
 * currentBitmap is only displayed.
 */
package com.pelmelin.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.priteria.meneotime.R;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.async.core.Async;
import com.pelmelin.async.core.IAsyncValue;
import com.pelmelin.async.core.IAsyncValueHandler;
import com.pelmelin.async.model.Value;
import com.pelmelin.dialog.ProgressDialog;
import com.pelmelin.dialog.SelectDialog;
import com.pelmelin.utils.ExternalStorageManager;
import com.pelmelin.utils.ImageLoader;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;

@BindLayout(layoutId = R.layout.y_fragment_fashionimagesave)
public class FashiomImageSaveFragment extends BaseFragment implements SelectDialog.OnItemClick{

    /**
     * Registered with the dialog item; onItemClick does not read it, so the single item always
     * leads to a save.
     */
    static final int SAVE_IMAGE_BUTTONID = 1;
    static final String KEY_IMAGEURL = "FashiomImageSaveFragment::ImageUrl";

    String imageUrl;
    int windowWidth;
    double opt;
    Bitmap srcBitmap;
    Bitmap currentBitmap;
    @BindView(R.id.fashionimagesave_imageview)
    ImageView imageView;
    SelectDialog selectDialog;

    /**
     * imageUrl is put in the arguments Bundle, so a fragment the system recreates still has it.
     */
    public static final FashiomImageSaveFragment create(String url){
        FashiomImageSaveFragment f=new FashiomImageSaveFragment();
        Bundle args=new Bundle();
        args.putString(KEY_IMAGEURL,url);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void onInitView() {

        windowWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
        imageUrl = getArguments().getString(KEY_IMAGEURL);


        ImageLoader.loadBitmap(imageUrl, imageView, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The original is kept so that the saved file has the source resolution, not the
                // screen size.
                srcBitmap=resource;
                // With a 1080-pixel screen and a 540-pixel bitmap, opt is 2.
                opt = (windowWidth * 1.0) / resource.getWidth();


                // opt is 0 only when the screen width reads 0, and then the original is shown
                // unscaled.
                if (opt!=0) {
                    Matrix matrix = new Matrix();
                    matrix.postScale((float) opt, (float) opt);
                    // The matrix scales both axes by opt, so 540×720 becomes 1080×1440.
                    currentBitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, false);
                }else{
                    currentBitmap=resource;
                }
                imageView.setImageBitmap(currentBitmap);

            }
        });

        //保存按钮
        selectDialog=new SelectDialog(getActivity());
        selectDialog.addItem("保存图片",SAVE_IMAGE_BUTTONID);
        selectDialog.setOnItemClick(this);

    }


    @OnLongClick(R.id.fashionimagesave_imageview)
    boolean onSaveImage(){
        selectDialog.show();
        // Returning true consumes the long press, so onClose does not also run for it.
        return true;
    }

    @OnClick(R.id.fashionimagesave_imageview)
    void onClose(){
        getActivity().finish();
    }


    @Override
    public void onItemClick(SelectDialog selectDialog, String text, int buttonId) {
        // The dialog is closed before the save starts, whatever text or id was picked.
        selectDialog.close();
        saveBitmap();
    }

    /**
     * Three steps are pushed in order: a UI step that shows the progress dialog, an io step that
     * builds and writes the file and returns a Value, and a UI handler that receives that Value.
     * run() starts the chain.
     */
    private void saveBitmap(){
        //保存图片
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());

        /*
         显示加载框
        */

        Async.createSignleAsync().ui().push(new Runnable() {
            @Override
            public void run() {
                progressDialog.setMessage("请稍后");
                progressDialog.show();
            }
        }).io().push(new IAsyncValue() {
            @Override
            public Value onHandle() {
                // The watermark is decoded from resources again on every save.
                Bitmap b=BitmapFactory.decodeResource(getResources(), R.mipmap.icon_watermark_1);

                // The watermark is drawn on a mutable copy, so the loaded bitmap, which Glide's
                // cache shares, stays as it is. Before the image has loaded srcBitmap is null, so
                // the step throws and Async hands the UI step a null value, which tells of failure.
                Bitmap saved=srcBitmap.copy(Bitmap.Config.ARGB_8888,true);
                Canvas canvas=new Canvas(saved);
                // The watermark sits 16 pixels from the top and right edges: a 1000-pixel-wide
                // image and a 200-pixel mark put it at x = 1000 − 16 − 200 = 784.
                canvas.drawBitmap(b,saved.getWidth()-16-b.getWidth(),16,null);
                try {
                    // The file is named by the current time in milliseconds.
                    String filePath= ExternalStorageManager.getImageFilePath(System.currentTimeMillis() + ".png");
                    BufferedOutputStream outputStream=new BufferedOutputStream(new FileOutputStream(filePath));
                    saved.compress(Bitmap.CompressFormat.PNG,100,outputStream);
                    outputStream.flush();
                    // The path is returned only after the PNG has been written and flushed.
                    return new Value<String>(filePath);

                }catch (Exception ex){
                    // A failed write is logged and falls through to null, the failure signal the
                    // UI step checks.
                    ex.printStackTrace();
                }
                return null;
            }
        }).ui().onValueHandler(new IAsyncValueHandler<String>() {
            @Override
            public void onReceive(Value<String> value) {
                // Only a written file is scanned, so that the media store picks it up.
                if (value != null) {
                    MediaScannerConnection.scanFile(getActivity(), new String[] {
                            value.get()
                    }, null, null);
                }
                // The progress dialog is closed on both success and failure.
                progressDialog.close();
                Toast.makeText(getActivity(), value != null ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
            }
        }).run();
    }
}
