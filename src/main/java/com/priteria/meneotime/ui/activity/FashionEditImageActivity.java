/*
 * Shows a set of images in a pager, one page per image, where tags can be placed, and then hands
 * the tagged result to the publishing screen. The image list arrives in the intent under
 * KEY_IMAGEARRAY. onInitView builds one FashionEditImageShowFragment per entry in fragmentList,
 * and the title counter, the tag callback and onNext all index that list by page position. Adding
 * a label opens TabGoodsActivity, and the chosen item is added to the current page. onNext caches
 * each page's bitmap under a generated key and turns every tag's position into JSON for
 * FashionPushActivity23, whose results either close this screen or pass success back to the
 * caller.
 */
package com.priteria.meneotime.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.meneotime.R;
import com.pelmelin.activity.BaseActivity;
import com.pelmelin.activity.EditImageActivity;
import com.pelmelin.activity.FashionPushActivity23;
import com.pelmelin.activity.TabGoodsActivity;
import com.pelmelin.adapter.ViewPagerFragmentAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.annotation.StatusBarColor;
import com.pelmelin.fragment.FashionEditImageShowFragment;
import com.pelmelin.model.DynamicStyleResponse;
import com.pelmelin.model.ImageTagData;
import com.pelmelin.model.SearchGoodsResponse;
import com.pelmelin.utils.JsonUtils;
import com.pelmelin.utils.LruCacheMenory;
import com.pelmelin.view.RandomDragTagView;

import java.util.ArrayList;
import java.util.List;

@BindLayout(layoutId = R.layout.y_activity_fashioneditimage)
@StatusBarColor(color = Color.BLACK, lightStatusBar = false)
public class FashionEditImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Request codes for screens started from here; onActivityResult singles out START_TABACTIVITY,
     * and the caller gets this screen's result under START_FASHIONEDITIMAGEACTIVITY.
     */
    static int START_TABACTIVITY = 100;
    static int START_FASHIONACTIVITY = 101;
    static int START_FASHIONEDITIMAGEACTIVITY = 102;
    /**
     * Intent extra key for the String array of images to edit.
     */
    public static final String KEY_IMAGEARRAY = "FashionEditImageActivity::ImageArray";
    @BindView(R.id.y_fashioneditimage_title)
    TextView titleBarText;
    @BindView(R.id.y_fashioneditimage_viewpager)
    ViewPager viewPager;
    @BindView(R.id.y_fashioneditimage_label)
    View createLabel;

    List<Fragment> fragmentList;
    ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    /**
     * Filled in onInitView; getDisplayMetrics returns null before that.
     */
    DisplayMetrics displayMetrics;

    /**
     * 启动FashionEditImageActivity
     *
     * @param imageArray 要编辑的图片列表
     */
    public final static void start(Context context,String[] imageArray) {
        // The context must be an Activity because it is cast for startActivityForResult; otherwise
        // a ClassCastException is thrown.
        Intent intent = new Intent(context, FashionEditImageActivity.class);
        intent.putExtra(KEY_IMAGEARRAY,imageArray);
        ((Activity)context).startActivityForResult(intent,START_FASHIONEDITIMAGEACTIVITY);
    }
    @SuppressLint("DefaultLocale")
    @Override
    protected void onInitView() {
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        String[] imageUrlArray = getIntent().getStringArrayExtra(KEY_IMAGEARRAY);
        // The counter starts at "1/n", for example "1/3" for three images.
        titleBarText.setText(String.format("%d/%d",1,imageUrlArray.length));
        fragmentList = new ArrayList<>();
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(),fragmentList);
        viewPager.setAdapter(viewPagerFragmentAdapter);
        // Setting the offscreen limit to the image count keeps every page's fragment alive, so
        // onNext can read bitmaps and tags from pages that are off screen.
        viewPager.setOffscreenPageLimit(imageUrlArray.length);
        viewPager.addOnPageChangeListener(this);
        // Fragments are added after setAdapter, so the notifyDataSetChanged below is what makes
        // the pager show them; list order matches image order and page index.
        for (String fileName : imageUrlArray) {
            FashionEditImageShowFragment fashionEditImageShowFragment = new FashionEditImageShowFragment();
            fashionEditImageShowFragment.setImageUrl(fileName);
            fragmentList.add(fashionEditImageShowFragment);
        }
        viewPagerFragmentAdapter.notifyDataSetChanged();
    }

    public DisplayMetrics getDisplayMetrics() {
        return displayMetrics;
    }

    /**
     * 创建时尚标签
     */
    @OnClick(R.id.y_fashioneditimage_label)
    void onCreateLabelClick(){
        // The pick comes back to onActivityResult under START_TABACTIVITY and goes to whichever
        // page is current at that time.
        startActivityForResult(new Intent(this, TabGoodsActivity.class),START_TABACTIVITY);
    }
    /**
     * 返回界面
     */
    @OnClick(R.id.y_fashioneditimage_back)
    void onBack(){
        finish();
    }

    /**
     * 进入下一个界面
     */
    @OnClick(R.id.y_fashioneditimage_next)
    void onNext(){
        // Each key is the fragment class name plus ".bitmap." plus the page index, so index 2 ends
        // in ".bitmap.2"; bitmaps go into LruCacheMenory and only the keys travel in the intent.
        String[] bitmapRefName = new String[fragmentList.size()];
        List<ImageTagData> imageTagDataList = new ArrayList<>();
        int index = 0;
        for (Fragment fragment : fragmentList) {
            FashionEditImageShowFragment fashionEditImageShowFragment = (FashionEditImageShowFragment) fragment;
            Bitmap bitmap = fashionEditImageShowFragment.getCurrentBitmap();
            bitmapRefName[index] = FashionEditImageShowFragment.class.getName() + ".bitmap." + index;
            LruCacheMenory.add(bitmapRefName[index],bitmap);

            List<RandomDragTagView> tabViewList = fashionEditImageShowFragment.getChildTagList();
            for (RandomDragTagView tagView : tabViewList) {
                // A SearchGoodsResponse.Data tag object is recorded as type 1, and any other
                // object is cast to DynamicStyleResponse.Tab and recorded as type 2, unlike the
                // 0/1 types that TabGoodsActivity returns.
                Object tab = tagView.getTag(R.string.define_0_var);
                ImageTagData imageTagData = new ImageTagData();
                imageTagData.setIndex(index);
                if(tab instanceof SearchGoodsResponse.Data){
                    SearchGoodsResponse.Data sgd = (SearchGoodsResponse.Data) tab;
                    imageTagData.setThirdId(String.valueOf(sgd.getId()));
                    imageTagData.setTitle(sgd.getName());
                    imageTagData.setType(1);
                }else{
                    DynamicStyleResponse.Tab sgd = (DynamicStyleResponse.Tab) tab;
                    imageTagData.setThirdId(String.valueOf(sgd.getId()));
                    imageTagData.setTitle(sgd.getName());
                    imageTagData.setType(2);
                }
                // Direction 1 anchors the point at the tag's right edge and direction 2 at its
                // left edge: a tag at x 100 with width 80 gives 180 or 100.
                imageTagData.setDirection(tagView.isShowLeftView() ? 1 : 2);
                float x;
                if(imageTagData.getDirection() == 1){
                    x = tagView.getX() + tagView.getWidth();
                }else{
                    x = tagView.getX();
                }
                imageTagData.setX(x);
                // getHeight()/2 is integer division, so a height of 45 puts the point 22 pixels
                // below the tag's top.
                imageTagData.setY(tagView.getY() + tagView.getHeight() / 2);
                imageTagDataList.add(imageTagData);
            }
            index++;
        }

        Intent intent = new Intent(this, FashionPushActivity23.class);
        // Tags from all pages go into one JSON list, and each item's index ties it to the matching
        // entry in the bitmap key array.
        intent.putExtra("FashionPushActivity::DataType", 0);
        intent.putExtra("FashionPushActivity::DataTabJson", JsonUtils.getGson().toJson(imageTagDataList));
        intent.putExtra("FashionPushActivity::DataBitmapArray", bitmapRefName);
        startActivityForResult(intent, START_FASHIONACTIVITY);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        // The pager reports zero-based positions, so position 1 of three pages shows "2/3".
        titleBarText.setText(String.format("%d/%d",i + 1,fragmentList.size()));
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_RESETIMAGE closes only this screen. RESULT_PUSH_SUCCESS is also passed back to the caller.
        // Any successful result other than START_TABACTIVITY uses its request code as a page
        // index.
        if(resultCode == RESULT_OK){
            // For the tag picker, data must carry the type and value extras that
            // processTabCallback reads.
            if(requestCode == START_TABACTIVITY){
                processTabCallback(data);
            }else{
                ((FashionEditImageShowFragment)fragmentList.get(requestCode)).onBitmapChange();
            }
        }else if(resultCode == FashionPushActivity23.RESULT_RESETIMAGE){
            finish();
        }else if(resultCode == FashionPushActivity23.RESULT_PUSH_SUCCESS){
            setResult(FashionPushActivity23.RESULT_PUSH_SUCCESS);
            finish();
        }

    }

    /**
     * 处理标签添加结果
     */
    void processTabCallback(Intent intent){
        // A missing type extra reads as -1, and any type other than 0 or 1 adds no tag.
        int type = intent.getIntExtra("TabGoodsActivity::RESULT_TYPE",-1);
        // The tag goes to the page that is showing when the picker returns.
        FashionEditImageShowFragment fashionEditImageShowFragment = (FashionEditImageShowFragment) fragmentList.get(viewPager.getCurrentItem());
        if(type == 0){
            // Type 0 carries a Serializable SearchGoodsResponse.Data and type 1 a Parcelable
            // DynamicStyleResponse.Tab under the same key; in both cases the name becomes the
            // label and the object is passed along with it.
            final SearchGoodsResponse.Data sgd = (SearchGoodsResponse.Data) intent.getSerializableExtra("TabGoodsActivity::RESULT_VALUE");
            fashionEditImageShowFragment.addTag(sgd.getName(),true,sgd);
        }else if(type == 1){
            final DynamicStyleResponse.Tab tab = intent.getParcelableExtra("TabGoodsActivity::RESULT_VALUE");
            fashionEditImageShowFragment.addTag(tab.getName(),true,tab);
        }
    }
    /**
     * 端点方法，单独显示某个界面
     */
    public void startEditImageActivity(String imageUrl){
        // The current page index is handed over with the image; onActivityResult treats request
        // codes other than START_TABACTIVITY as an index into fragmentList.
        EditImageActivity.start(this,imageUrl,viewPager.getCurrentItem());
    }

}
