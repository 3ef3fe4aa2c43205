/*
 * Shows images in a swipeable pager, one fragment per URL passed in the launch intent, with an
 * "n/total" counter above. The start page comes from an optional index extra, and onPageSelected
 * keeps the counter in step as pages change.
 */
package com.pelmelin.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.priteria.meneotime.R;
import com.pelmelin.adapter.ViewPagerFragmentAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.annotation.StatusBarColor;
import com.pelmelin.fragment.FashiomImageSaveFragment;

import java.util.ArrayList;
import java.util.List;

@BindLayout(layoutId = R.layout.y_activity_fashionimagesave)
@StatusBarColor(color = Color.BLACK, lightStatusBar = false)
public class FashionImageActivity extends BaseActivity
        implements
        ViewPager.OnPageChangeListener{

    public static final String KEY_IMAGEURL="FashionImageActivity::ImageUrl";
    public static final String KEY_CURRENTINDEX="FashionImageActivity::CurrentIndex";

    /**
     * Passes only the URLs, so the pager opens at index 0; a caller wanting another start page
     * must add KEY_CURRENTINDEX itself.
     */
    public static final void startActivity(Context context,String[] urlAddress){
        Intent intent = new Intent(context,FashionImageActivity.class);
        intent.putExtra(KEY_IMAGEURL,urlAddress);
        context.startActivity(intent);
    }

    @BindView(R.id.fashionimagesave_textview)
    TextView imageSizeView;

    @BindView(R.id.fashionimagesave_viewpager)
    ViewPager viewPager;
    List<Fragment> fragmentList;

    ViewPagerFragmentAdapter viewPagerFragmentAdapter;

    @Override
    protected void onInitView() {
        this.fragmentList = new ArrayList<>();
        String[] urlArray = getIntent().getStringArrayExtra(KEY_IMAGEURL);
        // Defaults to the first page when the extra is absent.
        int index = getIntent().getIntExtra(KEY_CURRENTINDEX,0);

        for ( String url : urlArray ) {
            this.fragmentList.add(FashiomImageSaveFragment.create(url));
        }

        // Counter starts at "1/N". For a nonzero start index it is corrected by onPageSelected,
        // which is why the listener is added before setCurrentItem.
        this.imageSizeView.setText("1"+"/"+ urlArray.length);
        this.viewPagerFragmentAdapter = new ViewPagerFragmentAdapter<>(this.getSupportFragmentManager(),this.fragmentList);
        this.viewPager.setAdapter(this.viewPagerFragmentAdapter);
        // An offscreen limit equal to the page count keeps every fragment alive, so swiping back
        // does not rebuild pages.
        viewPager.setOffscreenPageLimit(this.fragmentList.size());
        viewPager.addOnPageChangeListener(this);
        this.viewPager.setCurrentItem(index,false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Converts the zero-based position to one-based; for example, position 2 of 5 shows "3/5".
        this.imageSizeView.setText((position+1)+"/"+this.fragmentList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
