/*
 * Displays one image for tag editing: the file at imageUrl is decoded, scaled to the screen width,
 * cut to at most a 3:4 height, and shown under a RandomDragTagLayout sized to match. setImageUrl
 * must be called before onInitView, since that is when the file is decoded. The edit button hands
 * imageUrl to the hosting FashionEditImageActivity, and onBitmapChange later takes the edited
 * bitmap from LruCacheMenory and runs the same resize. Tag positions are reported as fractions of
 * the shown bitmap's size.
 */
package com.pelmelin.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.meneotime.R;
import com.priteria.meneotime.ui.activity.FashionEditImageActivity;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.model.Vec2F;
import com.pelmelin.utils.LruCacheMenory;
import com.pelmelin.view.RandomDragTagLayout;
import com.pelmelin.view.RandomDragTagView;

import java.util.List;

@BindLayout(layoutId = R.layout.y_fragment_editimage)
public class FashionEditImageShowFragment extends BaseFragment{
    @BindView(R.id.y_fashion_editimage_image)
    ImageView imageView;
    @BindView(R.id.y_fashion_editimage_taglayout)
    RandomDragTagLayout randomDragTagLayout;
    private String imageUrl;
    private Bitmap currentBitmap;

    @Override
    protected void onInitView() {
        Bitmap bitmap = BitmapFactory.decodeFile(imageUrl);
        if(bitmap != null) {
            resetImageBitmap(bitmap);
        }
    }

    /**
     * createBitmap may return its source unchanged, so the old bitmap is recycled only when a new
     * one was made. A 540×900 image on a 1080-wide screen scales by 2 to 1080×1800, and since 1080
     * / 3 * 4 = 1440 it is cropped to 1080×1440.
     */
    private void resetImageBitmap(Bitmap bitmap) {
        currentBitmap = bitmap;
        int screen_width = getFashionEditImageActivity().getDisplayMetrics().widthPixels;
        double img_w = screen_width;
        Matrix matrix = new Matrix();
        float opt = (float) (img_w / currentBitmap.getWidth());
        matrix.postScale(opt, opt);
        Bitmap tmpBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, false);
        if(tmpBitmap != currentBitmap)
        {
            currentBitmap.recycle();
            currentBitmap = tmpBitmap;
        }
        double img_h = currentBitmap.getHeight();
        // The integer division runs first, so widths not divisible by 3 round down: 1000 gives 333
        // * 4 = 1332.
        int optHeight = screen_width / 3 * 4;
        if(img_h > optHeight)
        {
            tmpBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, (int) img_w, (int) Math.min(img_h, optHeight));
            if(tmpBitmap != currentBitmap)
            {
                currentBitmap.recycle();
                currentBitmap = tmpBitmap;
            }
        }

        // The same LayoutParams object goes to the image and to the tag layout, so both take the
        // shown bitmap's size.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = (int) img_w;
        layoutParams.height = currentBitmap.getHeight();
        imageView.setLayoutParams(layoutParams);
        randomDragTagLayout.setLayoutParams(layoutParams);

        imageView.setImageBitmap(currentBitmap);
    }

    @OnClick(R.id.y_fashion_editimage_edit)
    void onEditClick(){
        getFashionEditImageActivity().startEditImageActivity(imageUrl);
    }

    /**
     * Divides the tag's position by the bitmap size, so a tag at x 540 on a 1080-wide bitmap gives
     * 0.5; currentBitmap must already be set.
     */
    public Vec2F getTagViewLocation(RandomDragTagView randomDragTagView)
    {
        Vec2F vec2F = new Vec2F();
        double imgWidth = currentBitmap.getWidth()
                , imgHeight = currentBitmap.getHeight();
        vec2F.x = (float) (randomDragTagView.getX() / imgWidth);
        vec2F.y = (float) (randomDragTagView.getY() / imgHeight);
        return vec2F;
    }

    public void onBitmapChange() {
        // When the cache yields no bitmap under this key, the current image stays as it is.
        Bitmap bitmap = (Bitmap) LruCacheMenory.pop("EditImageActivity::Result");
        if(bitmap != null) {
            resetImageBitmap(bitmap);
        }
    }

    FashionEditImageActivity getFashionEditImageActivity(){
        return (FashionEditImageActivity) getActivity();
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    public void addTag(String text, boolean isLeft, Object tag)
    {
        // Every new tag starts at the same fixed position in the layout.
        randomDragTagLayout.addTagView(text, 0.3f, 0.45f, isLeft, tag);
    }

    public List<RandomDragTagView> getChildTagList() {
        return randomDragTagLayout.getRandomDragTagViewList();
    }

    public void setImageUrl(String url)
    {
        imageUrl = url;
    }
}
