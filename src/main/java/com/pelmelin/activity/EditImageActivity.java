/*
 * Shows the image at the path given to start() in a crop view laid out at screen width, and crops
 * it at a fixed 3:4 ratio. Landscape images are rescaled to screen width first, while others are
 * shown centre-cropped. A file that cannot be decoded ends the screen at once with
 * RESULT_CANCELED. On confirm, the cropped bitmap is put into LruCacheMenory under RESULT_BITMAP,
 * not into the result intent, so the caller must read it from there after RESULT_OK.
 */
package com.pelmelin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.support.constraint.ConstraintLayout;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.isseiaoki.simplecropview.CropImageView;
import com.priteria.meneotime.R;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.annotation.StatusBarColor;
import com.pelmelin.utils.LruCacheMenory;

@BindLayout(layoutId = R.layout.y_activity_editimage)
@StatusBarColor(color = Color.BLACK, lightStatusBar = false)
public class EditImageActivity extends BaseActivity {

    /**
     * Extra carrying the image file path.
     */
    public final static String KEY_IMAGE_PATH = "EditImageActivity::Bitmap";
    /**
     * Used as the LruCacheMenory key for the cropped bitmap, not as an intent extra.
     */
    public final static String RESULT_BITMAP = "EditImageActivity::Result";


    @BindView(R.id.y_editimage_photoview)
    CropImageView photoView;

    @BindView(R.id.y_editimage_photoview_layout)
    ScrollView scrollView;

    DisplayMetrics displayMetrics;

    Bitmap currentBitmap;

    /**
     * The context must be an Activity because of the cast. The result reaches its onActivityResult
     * with startCode.
     */
    public final static void start(Context context, String imagePath, int startCode) {
        Intent intent = new Intent(context, EditImageActivity.class);
        intent.putExtra(KEY_IMAGE_PATH, imagePath);
        ((Activity) context).startActivityForResult(intent, startCode);
    }


    @Override
    protected void onInitView() {
        displayMetrics = new DisplayMetrics();

        Intent intent = getIntent();
        // BitmapFactory.decodeFile returns null when the file cannot be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(intent.getStringExtra(KEY_IMAGE_PATH));
        if (bitmap == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        // Fills displayMetrics, which the layout sizes below depend on.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // crop area is screen width wide with a 3:4 aspect ratio
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
        layoutParams.width = displayMetrics.widthPixels;
        // The division runs first in integers, so width 1080 gives 360 * 4 = 1440, and 1081 also
        // gives 1440.
        layoutParams.height = displayMetrics.widthPixels / 3 * 4;

        scrollView.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParamsPhoto = (LinearLayout.LayoutParams) photoView.getLayoutParams();
        layoutParamsPhoto.width = displayMetrics.widthPixels;
        // Keeps the image aspect at screen width. With a width of 1080 and a 2000x1500 bitmap, the
        // height is 810. A null decode result never reaches here.
        layoutParamsPhoto.height = (int) (displayMetrics.widthPixels / (double) bitmap.getWidth() * bitmap.getHeight());
        photoView.setLayoutParams(layoutParamsPhoto);

        // Landscape only: a 2000x1500 bitmap at width 1080 scales by 0.54 to 1080x810.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            float scale = (float) (displayMetrics.widthPixels / (double) bitmap.getWidth());
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap tmpBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            // createBitmap can return the source itself when nothing changes, and that bitmap must
            // not be recycled.
            if (tmpBitmap != bitmap) {
                bitmap.recycle();
            }
            bitmap = tmpBitmap;
        }
        else {
            // Portrait and square images keep their decoded size and are centre-cropped in the
            // view.
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        currentBitmap = bitmap;

        // The crop frame starts at 80% of the image.
        photoView.setInitialFrameScale(0.8f);
        photoView.setCropMode(CropImageView.CropMode.RATIO_3_4);
        photoView.setImageBitmap(bitmap);

    }

    @OnClick(R.id.y_editimage_cancel)
    void onCancel() {
        // Finishing without setResult gives the caller RESULT_CANCELED.
        finish();
    }

    @OnClick(R.id.y_editimage_next)
    void onNext() {
        // The result intent carries no data; the caller reads the crop from LruCacheMenory under
        // RESULT_BITMAP.
        LruCacheMenory.add(RESULT_BITMAP,photoView.getCroppedBitmap());
        setResult(Activity.RESULT_OK);
        finish();
    }
}
