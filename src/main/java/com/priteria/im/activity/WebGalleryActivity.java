/*
 * Shows a full-screen, swipeable set of images passed in the intent, with a page counter and a
 * download button. initData reads the "data" extra, an outer list whose first element is the image
 * list, and the start page "activeIndex". initView clamps that index and fills GalleryPageAdapter
 * and the pager. onPageSelected keeps the counter and current in step, and the download button
 * uses current to choose which image to save on a background thread. The back button, the back key
 * and a tap on a photo all hide the container and leave with a custom exit animation.
 */
package com.priteria.im.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.CommonUtil;
import com.priteria.baseim.utils.FileUtils;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.im.ImApplication;
import com.priteria.im.R;
import com.priteria.im.model.MediaEntity;
import com.priteria.im.utils.GlideLoader;
import com.priteria.im.view.PhotoViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 显示大图
 */
public class WebGalleryActivity extends Activity implements View.OnClickListener, ViewPager.OnPageChangeListener {

	private static final String TAG = "WebGalleryActivity";
	private PhotoViewPager viewPager = null;
	private GalleryPageAdapter adapter = null;
	private TextView pageCount = null;
	private View back;
	private View containerView;
	private List<MediaEntity> imgs = null;
	/**
	 * pageIndex is the page to open on; current, declared further down, tracks the page being
	 * shown for the download button.
	 */
	private int pageIndex = 0;
	private View downloadPic;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
							 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_web_gallery);
		initData();
		initView();
	}

	private void initData() {
		pageIndex = 0;
		imgs = new ArrayList<>();

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			ArrayList list = bundle.getParcelableArrayList("data");
			// Only element 0 of the outer list is used as the image list; the start page defaults
			// to 0.
			imgs = (List) list.get(0);
			pageIndex = bundle.getInt("activeIndex", 0);
		}
	}

	private void initView() {
		containerView = findViewById(R.id.containerView);
		back = findViewById(R.id.picBack);
		pageCount = (TextView) findViewById(R.id.page_count);
		downloadPic = findViewById(R.id.downloadPic);
		back.setOnClickListener(this);

		// A single image needs no counter.
		if (imgs.size() == 1) {
			pageCount.setVisibility(View.GONE);
		}

		// Clamps a start page past the end. Example: with 3 images and activeIndex 5, the pager
		// opens on page 0 and the counter reads "1/3".
		if (pageIndex >= imgs.size()) pageIndex = 0;
		pageCount.setText((pageIndex + 1) + "/" + imgs.size());

		adapter = new GalleryPageAdapter();
		adapter.setDatas(imgs);

		viewPager = (PhotoViewPager) findViewById(R.id.viewpager);
		viewPager.setOnPageChangeListener(this);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(pageIndex);
		viewPager.setOffscreenPageLimit(0);
		downloadPic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Runs the download off the UI thread. The file name is the URL's last "/" segment
				// ("…/a/b.jpg" gives "b.jpg"), stored in a folder named by the user id under the
				// chat path; an existing file is deleted first so the download replaces it.
				new Thread(new Runnable() {
					@Override
					public void run() {
						String imageName = imgs.get(current).getImg().substring(imgs.get(current).getImg().lastIndexOf("/") + 1);
						String fileName = FileUtils.getChatPath() + getUserInfo().id + File.separator + imageName;
						File file = new File(fileName);
						if (file.exists()) {
							file.delete();
						}
						FileUtils.DownLoadSound(getApplication(), imgs.get(current).getImg(), fileName, imageName);
					}
				}).start();
			}
		});
	}

	private int current = 0;

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.picBack) {
			containerView.setVisibility(View.GONE);
			onBackPressed();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Hides the container before the default handling, which goes on to onBackPressed and
			// its exit animation.
			containerView.setVisibility(View.GONE);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// position counts from 0, so the counter adds 1: the third page shows "3/5".
		pageCount.setText((position + 1) + "/" + imgs.size());
		this.current = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	private class GalleryPageAdapter extends PagerAdapter {
		/**
		 * The adapter keeps its own list; setDatas replaces its contents and tells the pager to
		 * refresh.
		 */
		private List<MediaEntity> datas = new ArrayList<MediaEntity>();

		public GalleryPageAdapter() {

		}

		public void setDatas(List<MediaEntity> datas) {
			this.datas.clear();
			this.datas.addAll(datas);
			notifyDataSetChanged();
		}

		public MediaEntity getImgDescr(int position) {
			return datas.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each page is inflated fresh, added to the container and returned as its own key,
			// which is why isViewFromObject compares by identity and destroyItem removes that same
			// view.
			View view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_page_gallery_item, container, false);
			PhotoView photoView = (PhotoView) view.findViewById(R.id.img);

			final String url = datas.get(position).getImg();
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			photoView.setLayoutParams(params);
			container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

			// Tapping the photo closes the gallery the same way the back button does.
			photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

				@Override
				public void onPhotoTap(View view, float x, float y) {
					containerView.setVisibility(View.GONE);
					onBackPressed();
				}

				@Override
				public void onOutsidePhotoTap() {
				}
			});

			GlideLoader.LoderGalleryImage(getApplication(), url, photoView);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return datas.size();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Plays the exit animation in place of the default one.
		overridePendingTransition(R.anim.nothing, R.anim.push_chat_pic_out);
	}

	/**
	 * Returns the cached logged-in user, or a new empty UserInfo when the cache gives a blank
	 * value, so the download path always has an object to read the id from.
	 */
	public UserInfo getUserInfo() {
		UserInfo userInfo = (UserInfo) MsgCache.get(ImApplication.getInstance()).getAsObject("user_info");
		return CommonUtil.isBlank(userInfo) ? new UserInfo() : userInfo;
	}
}
