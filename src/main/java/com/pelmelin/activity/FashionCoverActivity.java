/*
 * Lets the user pick a cover image from bitmaps held in an in-memory LRU cache, keyed by strings
 * passed in the launch intent. Each key gets a thumbnail in a horizontal strip, and a copy scaled
 * to screen width is kept for the large preview. Tapping a thumbnail swaps the preview and moves
 * the selection mask to it. Next returns the cache key of the previewed image as the activity
 * result, not the bitmap. The static helpers build the cache keys for the video frames and let
 * other screens test or release related resources.
 */
package com.pelmelin.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.support.constraint.ConstraintLayout;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.meneotime.R;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.annotation.StatusBarColor;
import com.pelmelin.utils.LruCacheMenory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BindLayout(layoutId = R.layout.y_activity_fashioncover)
@StatusBarColor(color = Color.BLACK, lightStatusBar = false)
public class FashionCoverActivity extends BaseActivity
        implements
        View.OnClickListener{

    /**
     * Intent extra holding a String array of cache keys, one per candidate image.
     */
    public static final String KEY_IMAGEARRAY = "FashionCoverActivity::ImageArray";
    /**
     * Result extra carrying the cache key of the chosen image.
     */
    public static final String RESULT_IMAGE_LRUKEY="FashionCoverActivity::ImageLruKey";
    private static final String IMAGEINDEX_HEAD="FashionCoverActivity::ImageCover.";

    /**
     * Builds the cache key for a frame index; for example, index 3 gives
     * "FashionCoverActivity::ImageCover.3".
     */
    public static String getImageIndex(int index){
        return IMAGEINDEX_HEAD+index;
    }

    /**
     * Whether the bitmap is one of the ten cached video frames (keys getImageIndex(0) to 9), which
     * the push screens must not recycle while they are cached.
     */
    static boolean isCachedVideoThumbnail(Bitmap bitmap) {
        // The comparison is by reference, so a scaled copy such as those made by resetSizeBitmap
        // does not count as a cached frame.
        for (int i = 0; i < 10; i++) {
            if (LruCacheMenory.get(getImageIndex(i)) == bitmap) {
                return true;
            }
        }
        return false;
    }

    /** Releases the push screens' frame retriever; release() may throw, which is ignored. */
    static void releaseQuietly(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
        }
    }

    @BindView(R.id.y_fashioncover_layout)
    View backgroundView;

    @BindView(R.id.y_fashioncover_imagelayout)
    LinearLayout imageLayout;

    @BindView(R.id.y_fashioncover_image)
    ImageView imageView;

    private String[] imageKeyArray;
    /**
     * Maps each key to its screen-width copy for the preview; the thumbnails use the unscaled
     * cached bitmap.
     */
    private Map<String,Bitmap> bitmapKeyMap;

    List<ConstraintLayout> imageViewList;
    DisplayMetrics displayMetrics;

    @Override
    protected void onInitView() {

        this.displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);

        this.imageKeyArray = getIntent().getStringArrayExtra(KEY_IMAGEARRAY);
        imageViewList = new ArrayList<>();
        bitmapKeyMap = new HashMap<>(10);

        // Requires a cached bitmap for every key, since resetSizeBitmap reads its width.
        for ( String key : imageKeyArray ) {
            Bitmap bitmap = (Bitmap) LruCacheMenory.get(key);
            bitmapKeyMap.put(key,resetSizeBitmap(bitmap));

            // Inflated without attaching so the item can be tagged and wired before addView below.
            ConstraintLayout constraintLayout = (ConstraintLayout)LayoutInflater.from(this).inflate(R.layout.y_view_fashioncoverimage,imageLayout,false);
            // The tag stores the cache key so onClick can find the matching preview bitmap.
            constraintLayout.setTag(com.priteria.im.R.string.define_0_var,key);
            ImageView imageView = (ImageView) constraintLayout.findViewById(R.id.y_view_fashioncover_image);
            View mask = constraintLayout.findViewById(R.id.y_view_fashioncover_mask);
            mask.setVisibility(View.GONE);
            constraintLayout.setOnClickListener(this);
            imageView.setImageBitmap(bitmap);
            imageViewList.add(constraintLayout);
            imageLayout.addView(constraintLayout);
        }

        // Starts with the first thumbnail masked and the preview on key getImageIndex(0), so the
        // map must contain that key. The masked thumbnail and the preview match only when the
        // first key passed is that key.
        imageLayout.getChildAt(0).findViewById(R.id.y_view_fashioncover_mask).setVisibility(View.VISIBLE);
        this.imageView.setTag(com.priteria.im.R.string.define_0_var,getImageIndex(0));
        this.imageView.setImageBitmap(this.bitmapKeyMap.get(getImageIndex(0)));
    }

    @OnClick(R.id.y_fashioncover_back)
    void onBackEvent(){
        this.finish();
    }

    @Override
    public void onClick(View v) {
        // Only thumbnails register this listener, so the cast and the String tag hold.
        ConstraintLayout selected = (ConstraintLayout)v;
        String key = (String)selected.getTag(com.priteria.im.R.string.define_0_var);
        this.imageView.setImageBitmap(this.bitmapKeyMap.get(key));
        // The preview's tag records the current key, which onNext returns.
        this.imageView.setTag(com.priteria.im.R.string.define_0_var,key);
        // Hiding every mask before showing the selected one leaves exactly one thumbnail marked.
        for ( ConstraintLayout constraintLayout : imageViewList ) {
            constraintLayout.findViewById(R.id.y_view_fashioncover_mask).setVisibility(View.GONE);
        }
        selected.findViewById(R.id.y_view_fashioncover_mask).setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.y_fashioncover_next)
    void onNext(){

        // Returns the key rather than the bitmap, so the caller reads the image back from the
        // cache.
        String key = (String)this.imageView.getTag(com.priteria.im.R.string.define_0_var);
        Intent intent = new Intent();
        intent.putExtra(RESULT_IMAGE_LRUKEY,key);
        this.setResult(RESULT_OK,intent);
        this.finish();
    }

    // Scales the bitmap so its width matches the screen width
    Bitmap resetSizeBitmap(Bitmap bitmap){

        Bitmap cmpBitmap = bitmap;

        // Width is a double so the ratio is not truncated by integer division. For example, a 540
        // px wide bitmap on a 1080 px screen gives opt 2.0, and both sides are doubled to keep the
        // aspect ratio.
        double width = bitmap.getWidth();

        if ( width != displayMetrics.widthPixels ) {
            double opt = displayMetrics.widthPixels/width;
            Matrix matrix = new Matrix();
            matrix.postScale((float) opt,(float) opt);
            cmpBitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),
                    bitmap.getHeight(),matrix,false);
        }

        // When the width already matches, the same bitmap instance is returned unchanged.
        return cmpBitmap;
    }
}
