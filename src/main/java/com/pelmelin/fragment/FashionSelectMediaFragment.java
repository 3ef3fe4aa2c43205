/*
 * Lets the user pick up to six images or one video from device albums, then opens the image editor
 * or the video publish screen. Media comes from MediaService as a map of album name to items.
 * resetMediaMap turns that map into the album dropdown entries and fills the grid with the
 * all-media album, either when the view is set up or after a refresh event if the service was not
 * ready yet. Grid taps go through onClickSelectButton, which keeps the ordered selection, numbers
 * each item and disables the other media type. The album list slides down from above the screen
 * when the title is tapped and slides back up after a choice.
 */
package com.pelmelin.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.meneotime.R;
import com.priteria.meneotime.ui.activity.FashionEditImageActivity;
import com.pelmelin.activity.FashionPushActivity23;
import com.pelmelin.activity.PreviewImageActivity;
import com.pelmelin.activity.PreviewPlayerActivity;
import com.pelmelin.adapter.AlbumWindowAdapter;
import com.pelmelin.adapter.SelectMediaAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.model.Event;
import com.pelmelin.model.SelectAlbumItem;
import com.pelmelin.model.SelectImageMedia;
import com.pelmelin.model.SelectMedia;
import com.pelmelin.model.SelectVideoMedia;
import com.pelmelin.service.MediaService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindLayout(layoutId = R.layout.y_view_fashionselectmedia)
public class FashionSelectMediaFragment extends BaseFragment
        implements SelectMediaAdapter.SelectMediaOnClickListener, AlbumWindowAdapter.OnAlbumWindowItemListener {

    @BindView(R.id.y_fashionselectmedia_titlebar)
    View titlebarView;

    @BindView(R.id.y_fashionselectmedia_button)
    TextView nextButton;

    @BindView(R.id.y_fashionselectmedia_title_text)
    TextView titleTextButton;

    @BindView(R.id.y_fashionselectmedia_title_icon)
    ImageView titleIconView;

    @BindView(R.id.y_fashionselectmedia_listview)
    RecyclerView recyclerView;

    @BindView(R.id.y_fashionselectmedia_albumlistview)
    RecyclerView albumView;

    /**
     * Entries for the album dropdown, rebuilt by resetMediaMap and shown by albumWindowAdapter.
     */
    List<SelectAlbumItem> selectAlbumItemList;
    AlbumWindowAdapter albumWindowAdapter;
    ObjectAnimator showAlbumAnimation, hideAlbumAnimation;
    ObjectAnimator titleIconShowAnimation, titleIconHideAnimation;
    DisplayMetrics displayMetrics;
    AnimatorListenerAdapter albumShowAnimatorListener, albumHideAnimatorListener;

    SelectMediaAdapter selectMediaAdapter;

    /**
     * Selected items in the order they were picked; the item at position i carries index i + 1,
     * and index 0 means unselected. It holds either images only or a single video.
     */
    List<SelectMedia> indexSelectMediaList;
    /**
     * Backing list of the grid adapter, refilled in place so the adapter keeps the same reference.
     */
    List<SelectMedia> selectMediaList;
    /**
     * Album name to its media; the all-media album sits under MediaService.getAllMediaName().
     */
    Map<String, List<SelectMedia>> selectMediaListMap;

    /**
     * Runs on the main thread once media loading finishes and closes the dialog that onInitView
     * opened when the service was not yet available.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaRefreshComplete(Event.MediaRefreshComplete mediaRefreshComplete) {
        closeProgressDialog();

        MediaService mediaService = MediaService.getInstance();

        if (mediaService != null) {
            resetMediaMap(mediaService.getMediaMap());
        }
    }

    private void resetMediaMap(Map<String, List<SelectMedia>> map) {
        selectMediaListMap = map;

        if (selectMediaListMap == null) {
            selectMediaListMap = new HashMap<>();
        } else {
            // The dropdown is cleared only when a map is given; a null map leaves the dropdown and
            // the grid as they were.
            selectAlbumItemList.clear();

            // The all-media album goes first in the dropdown, and only when it has items; its
            // first item's path serves as the cover.
            List<SelectMedia> _list = selectMediaListMap.get(MediaService.getAllMediaName());
            if (_list != null && !_list.isEmpty()) {
                SelectAlbumItem allMedia = new SelectAlbumItem();
                allMedia.setSize(_list.size());
                allMedia.setFirstImagePath(_list.get(0).getPath());
                allMedia.setName(MediaService.getAllMediaName());
                selectAlbumItemList.add(allMedia);
            }

            // Every other album follows in the map's iteration order; each needs at least one
            // item, since get(0) reads its cover.
            Iterator it = selectMediaListMap.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry<String, List<SelectMedia>> item = (Map.Entry<String, List<SelectMedia>>) it.next();

                if (!item.getKey().equals(MediaService.getAllMediaName())) {
                    SelectAlbumItem selectAlbumItem = new SelectAlbumItem();
                    selectAlbumItem.setSize(item.getValue().size());
                    selectAlbumItem.setFirstImagePath(item.getValue().get(0).getPath());
                    selectAlbumItem.setName(item.getKey());
                    selectAlbumItemList.add(selectAlbumItem);
                }
            }

            albumWindowAdapter.notifyDataSetChanged();



            // After every reset the grid starts again on the all-media album.
            titleTextButton.setText(MediaService.getAllMediaName());
            resetSelectMediaArray(_list);
        }

    }

    @OnClick({R.id.y_fashionselectmedia_title_text, R.id.y_fashionselectmedia_title_icon})
    void onAlbumTitleClick() {
        // The list counts as hidden only when it sits exactly one screen height above, where
        // initAlbumView puts it; any other position, including mid-slide, starts the hide
        // animation.
        if (albumView.getY() == -displayMetrics.heightPixels) {
            showAlbumAnimation.start();
        } else {
            hideAlbumAnimation.start();
        }
    }

    /**
     * Replaces the grid contents and marks every item enabled and unselected; a null list leaves
     * the grid untouched. indexSelectMediaList is not changed here.
     */
    private void resetSelectMediaArray(List<SelectMedia> selectMediaPaths) {
        if (selectMediaPaths != null) {
            selectMediaList.clear();
            selectMediaList.addAll(selectMediaPaths);

            Iterator<SelectMedia> it = selectMediaList.iterator();

            while (it.hasNext()) {
                SelectMedia item = it.next();
                item.setEnable(true);
                item.setIndex(0);
            }


            selectMediaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onInitView() {
        // Screen height is read first because initAlbumView and the slide animations use it.
        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        selectMediaList = new ArrayList<>();
        // Capacity 6 matches the image selection limit in onClickSelectButton.
        indexSelectMediaList = new ArrayList<>(6);
        selectMediaAdapter = new SelectMediaAdapter(selectMediaList);
        selectMediaAdapter.setSelectMediaOnClickListener(this);

        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        // With change animations off, the frequent notifyItemChanged calls redraw rows in place
        // instead of cross-fading them.
        defaultItemAnimator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(defaultItemAnimator);
        recyclerView.setAdapter(selectMediaAdapter);

        initAlbumView();

        MediaService mediaService = MediaService.getInstance();

        // If the service is ready the grid fills at once; otherwise a progress dialog stays up
        // until onMediaRefreshComplete.
        if (mediaService != null) {
            resetMediaMap(mediaService.getMediaMap());
        } else {
            showProgressDialog("请稍后");
        }
    }

    /**
     * Needs displayMetrics filled first. Parks the album list one screen height above its place
     * and builds the 150 ms show and hide slides. Their listeners rotate the title arrow to 180 or
     * back to 0 and keep the title text disabled while a slide runs, so a slide cannot be
     * restarted from the text mid-way.
     */
    void initAlbumView() {
        selectAlbumItemList = new ArrayList<>();
        albumWindowAdapter = new AlbumWindowAdapter(selectAlbumItemList);
        albumWindowAdapter.setOnAlbumWindowItemListener(this);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(false);
        albumView.setItemAnimator(defaultItemAnimator);
        albumView.setAdapter(albumWindowAdapter);

        albumView.setY(-displayMetrics.heightPixels);

        albumShowAnimatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                titleTextButton.setEnabled(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                titleIconShowAnimation.start();
                titleTextButton.setEnabled(false);
            }
        };

        albumHideAnimatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                titleTextButton.setEnabled(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                titleIconHideAnimation.start();
                titleTextButton.setEnabled(false);
            }
        };

        showAlbumAnimation = ObjectAnimator.ofFloat(albumView, "translationY", -displayMetrics.heightPixels, 0);
        showAlbumAnimation.setDuration(150);
        showAlbumAnimation.addListener(albumShowAnimatorListener);

        hideAlbumAnimation = ObjectAnimator.ofFloat(albumView, "translationY", 0, -displayMetrics.heightPixels);
        hideAlbumAnimation.setDuration(150);


        // Given a single value, the rotation animates from the icon's current angle to 180.
        titleIconShowAnimation = ObjectAnimator.ofFloat(titleIconView, "rotation", 180);
        titleIconShowAnimation.setDuration(150);

        titleIconHideAnimation = ObjectAnimator.ofFloat(titleIconView, "rotation", 0);
        titleIconHideAnimation.setDuration(150);

        hideAlbumAnimation.addListener(albumHideAnimatorListener);
    }

    @Override
    protected void onInitData() {

    }

    @OnClick(R.id.y_fashionselectmedia_close)
    void onClose() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @OnClick(R.id.y_fashionselectmedia_button)
    void onNext(TextView btn) {
        // The first item decides the branch because the selection never mixes types. It needs a
        // non-empty selection, which nextButton's enabled state follows.
        if (indexSelectMediaList.get(0) instanceof SelectImageMedia) {
            // Paths are copied in selection order, so the item with index 1 becomes element 0.
            String[] _arrayPaths = new String[indexSelectMediaList.size()];
            List<String> _listPaths = new ArrayList<>(_arrayPaths.length);
            Iterator<SelectMedia> it = indexSelectMediaList.iterator();

            while (it.hasNext()) {
                SelectMedia item = it.next();
                _listPaths.add(item.getPath());
            }

            _listPaths.toArray(_arrayPaths);

            FashionEditImageActivity.start(getActivity(), _arrayPaths);
        } else {
            // A video selection holds exactly one item, so only the first path is sent.
            Intent intent = new Intent(getActivity(), FashionPushActivity23.class);
            intent.putExtra("FashionPushActivity::DataVideo", indexSelectMediaList.get(0).getPath());
            intent.putExtra("FashionPushActivity::DataType", FashionPushActivity23.DATA_TYPE_VIDEO);
            startActivityForResult(intent, 10002);
        }
    }


    @Override
    public void onClickItem(SelectMedia selectMedia, int pos) {
        if (selectMedia instanceof SelectImageMedia) {
            PreviewImageActivity.startPreviewImageActivity(getActivity(), selectMedia.getPath());
        } else {
            PreviewPlayerActivity.startPreviewPlayerActivity(getActivity(), selectMedia.getPath());
        }
    }

    /**
     * Toggles an item in or out of the ordered selection. Example: images A, B and C have indexes
     * 1, 2 and 3; tapping B removes it and sets it to 0, then the renumbering loop gives A 1 and C
     * 2 and refreshes both rows. A seventh image or a second video is refused with a toast, and
     * nothing changes.
     */
    @Override
    public void onClickSelectButton(SelectMedia selectMedia, int pos) {

        if (selectMedia.getIndex() == 0) {
            if (selectMedia instanceof SelectImageMedia && indexSelectMediaList.size() < 6) {
                indexSelectMediaList.add(selectMedia);
                selectMedia.setIndex(indexSelectMediaList.size());
            } else if (selectMedia instanceof SelectVideoMedia && indexSelectMediaList.size() == 0) {
                indexSelectMediaList.add(selectMedia);
                selectMedia.setIndex(indexSelectMediaList.size());
            } else {
                Toast.makeText(getActivity(), selectMedia instanceof SelectImageMedia ? "图片最多只能选择6个。" : "视频最多只能选择1个。", Toast.LENGTH_SHORT)
                        .show();
                return;
            }
        } else {
            indexSelectMediaList.remove(selectMedia);
            selectMedia.setIndex(0);
        }

        // Refreshes the tapped row, which matters when the item has just left the selection and so
        // is skipped by the loop below.
        selectMediaAdapter.notifyItemChanged(pos);

        for (int i = 0; i < indexSelectMediaList.size(); i++) {
            indexSelectMediaList.get(i).setIndex(i + 1);
            selectMediaAdapter.notifyItemChanged(selectMediaList.indexOf(indexSelectMediaList.get(i)));
        }

        // After any change, the other media type is disabled while something is selected, or
        // everything is enabled again once the selection is empty.
        if (selectMedia instanceof SelectImageMedia) {
            switchSelectMediaType(SelectImageMedia.class);
        } else {
            switchSelectMediaType(SelectVideoMedia.class);
        }

        if (indexSelectMediaList.size() == 0) {
            nextButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
        }
    }

    /**
     * With a non-empty selection, every item of the type opposite to T is unselected and disabled;
     * with an empty one, every disabled item is enabled again. Only rows whose state changes are
     * refreshed.
     */
    private void switchSelectMediaType(Class T) {
        if (indexSelectMediaList.size() != 0) {
            if (T.equals(SelectImageMedia.class)) {
                int size = selectMediaList.size();

                for (int i = 0; i < size; i++) {
                    SelectMedia selectMedia = selectMediaList.get(i);

                    if (selectMedia instanceof SelectVideoMedia) {
                        SelectVideoMedia selectVideoMedia = (SelectVideoMedia) selectMedia;
                        selectVideoMedia.setIndex(0);
                        selectVideoMedia.setEnable(false);
                        selectMediaAdapter.notifyItemChanged(i);
                    }
                }

            } else {
                int size = selectMediaList.size();

                for (int i = 0; i < size; i++) {
                    SelectMedia selectMedia = selectMediaList.get(i);

                    if (selectMedia instanceof SelectImageMedia) {
                        SelectImageMedia selectImageMedia = (SelectImageMedia) selectMedia;
                        selectImageMedia.setIndex(0);
                        selectImageMedia.setEnable(false);
                        selectMediaAdapter.notifyItemChanged(i);
                    }
                }
            }
        } else {
            int size = selectMediaList.size();
            for (int i = 0; i < size; i++) {
                SelectMedia selectMedia = selectMediaList.get(i);

                if (!selectMedia.isEnable()) {
                    selectMedia.setEnable(true);
                    selectMediaAdapter.notifyItemChanged(i);
                }
            }
        }
    }


    /**
     * The album name doubles as the map key, as built in resetMediaMap. Unlike
     * resetSelectMediaArray, this keeps each item's enable and index state.
     */
    @Override
    public void onAlbumWindowItemClick(SelectAlbumItem selectAlbumItem) {
        hideAlbumAnimation.start();
        titleTextButton.setText(selectAlbumItem.getName());
        selectMediaList.clear();
        selectMediaList.addAll(selectMediaListMap.get(selectAlbumItem.getName()));
        selectMediaAdapter.notifyDataSetChanged();
    }
}
