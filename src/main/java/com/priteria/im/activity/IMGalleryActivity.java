/*
 * Pages through chat pictures. onCreate unpacks the messages from the "data" extra into images; a
 * PagerAdapter then makes one ImageView per page, loads each message's URL with GlideLoader, and
 * the pager opens at "activeIndex". Tapping a picture closes the screen.
 */
package com.priteria.im.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.priteria.baseim.model.ChatMessage;
import com.priteria.im.R;
import com.priteria.im.utils.GlideLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the pictures of chat messages full screen, one page each. Extras: "data", a list whose
 * first element is the list of messages, and "activeIndex", the page to open on.
 */
public class IMGalleryActivity extends BaseActivity {
    private final List<ChatMessage> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_gallery);
        Bundle bundle = getIntent().getExtras();
        // With no extras or no "data" entry, the pager simply has no pages.
        List<?> data = bundle == null ? null : (List<?>) bundle.get("data");
        if (data != null && !data.isEmpty()) {
            // Only the first element is read, and each of its items must be a ChatMessage, or the
            // cast throws.
            for (Object msg : (List<?>) data.get(0)) {
                images.add((ChatMessage) msg);
            }
        }
        ViewPager pager = (ViewPager) findViewById(R.id.gallery_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView, so pages are matched by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new view is built for each page and not reused; destroyItem removes it when
                // the pager drops the page.
                ImageView image = new ImageView(IMGalleryActivity.this);
                GlideLoader.LoderGalleryImage(IMGalleryActivity.this, images.get(position).getUrl(), image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Defaults to the first page; ViewPager clamps an index past the end to the last page.
        pager.setCurrentItem(getIntent().getIntExtra("activeIndex", 0));
    }
}
