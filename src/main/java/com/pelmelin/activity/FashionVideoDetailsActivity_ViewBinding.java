/*
 * Connects the views of the FashionVideoDetailsActivity screen to its fields and sends clicks on
 * thirteen views to its handlers, then undoes both in unbind. A view that is both a field and a
 * click target is found once, cast for the field and kept in a private field for its listener.
 * Views needed only for clicks live just in the private field. Every required lookup fails at
 * construction if its id is absent or of the wrong type. The base binding is set up first and
 * released last, and unbind runs once per binding.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.RecyclerView;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

@SuppressWarnings("ALL")
public class FashionVideoDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FashionVideoDetailsActivity target;

  /**
   * Private copies of every view that got a click listener, kept only so unbind can detach them.
   */
  private View surfaceClickView;

  private View commentClickView;

  private View videoInfoIconClickView;

  private View contentButtonClickView;

  private View buyClickView;

  private View goodsHeadClickView;

  private View createrFaceClickView;

  private View createNameClickView;

  private View followClickView;

  private View moreClickView;

  private View commentCloseClickView;

  private View backClickView;

  private View shareClickView;

  @UiThread
  public FashionVideoDetailsActivity_ViewBinding(FashionVideoDetailsActivity target) {
    // Uses the window's decor view as lookup root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FashionVideoDetailsActivity_ViewBinding(final FashionVideoDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.titleBarView = Utils.findRequiredView(source, R.id.fashionvideo_titlebar, "field 'titleBarView'");
    // The video surface is found as a View, then cast to TextureView for the activity field; the
    // cast fails if the layout declares another view type at that id.
    View view = Utils.findRequiredView(source, R.id.fashionvideo_surfaceview, "field 'textureView' and method 'onVideoClick'");
    target.textureView = Utils.castView(view, R.id.fashionvideo_surfaceview, "field 'textureView'", TextureView.class);
    surfaceClickView = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable
    // posted after an accepted click, so rapid taps on the video do not stack up onVideoClick
    // calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoClick();
      }
    });
    target.videoProgressBar = Utils.findRequiredViewAsType(source, R.id.fashionvideo_progressbar, "field 'videoProgressBar'", ProgressBar.class);
    // commentRootLayout and commentView come from different ids; only commentView receives clicks.
    target.commentRootLayout = Utils.findRequiredView(source, R.id.fashionvideodetails_comment_layout, "field 'commentRootLayout'");
    view = Utils.findRequiredView(source, R.id.fashionvideo_comment, "field 'commentView' and method 'onCommentClick'");
    target.commentView = view;
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClick();
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.fashionvideo_seekbar, "field 'seekBar'", AppCompatSeekBar.class);
    target.videoInfoTime = Utils.findRequiredViewAsType(source, R.id.fashionvideodetails_video_info_text, "field 'videoInfoTime'", TextView.class);
    // The info icon is needed both as an ImageView field and as a click target for
    // onVideInfoButtonClick, so it follows the find-then-cast pattern.
    view = Utils.findRequiredView(source, R.id.fashionvideodetails_video_info_icon, "field 'videoInfoButtonIcon' and method 'onVideInfoButtonClick'");
    target.videoInfoButtonIcon = Utils.castView(view, R.id.fashionvideodetails_video_info_icon, "field 'videoInfoButtonIcon'", ImageView.class);
    videoInfoIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideInfoButtonClick();
      }
    });
    target.videoInfoLayout = Utils.findRequiredView(source, R.id.fashionvideodetails_video_info, "field 'videoInfoLayout'");
    // Title, content text and the show-all button are bound together; only the button gets a
    // click, to onShowAllContent.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.fashionvideodetails_title, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.fashionvideodetails_content, "field 'contentView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fashionvideodetails_content_button, "field 'contentButtonView' and method 'onShowAllContent'");
    target.contentButtonView = Utils.castView(view, R.id.fashionvideodetails_content_button, "field 'contentButtonView'", TextView.class);
    contentButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAllContent();
      }
    });
    // buyView and goodsLayoutHeaderView stay plain Views on the activity, so no cast is done;
    // their clicks go to onGoodsClick and onHideGoodsLayoutClick.
    view = Utils.findRequiredView(source, R.id.fashionvideo_buy, "field 'buyView' and method 'onGoodsClick'");
    target.buyView = view;
    buyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsClick();
      }
    });
    target.bottomLayout = Utils.findRequiredView(source, R.id.fashionvideo_bottom_layout, "field 'bottomLayout'");
    target.goodsLayout = Utils.findRequiredView(source, R.id.fashionvideodetails_goodslist, "field 'goodsLayout'");
    view = Utils.findRequiredView(source, R.id.fashiongoods_head, "field 'goodsLayoutHeaderView' and method 'onHideGoodsLayoutClick'");
    target.goodsLayoutHeaderView = view;
    goodsHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHideGoodsLayoutClick();
      }
    });
    target.goodsListView = Utils.findRequiredViewAsType(source, R.id.fashiongoods_listview, "field 'goodsListView'", RecyclerView.class);
    // The creator's face and name are separate click targets that both call onOpenUserHomePager;
    // each keeps its own private field so both listeners are removed in unbind.
    view = Utils.findRequiredView(source, R.id.fashionvideo_image, "field 'createrFaceView' and method 'onOpenUserHomePager'");
    target.createrFaceView = Utils.castView(view, R.id.fashionvideo_image, "field 'createrFaceView'", ImageView.class);
    createrFaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenUserHomePager();
      }
    });
    view = Utils.findRequiredView(source, R.id.fashionvideo_name, "field 'createNameView' and method 'onOpenUserHomePager'");
    target.createNameView = Utils.castView(view, R.id.fashionvideo_name, "field 'createNameView'", TextView.class);
    createNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenUserHomePager();
      }
    });
    // followView is cast to TextView for the field, while its clicks go to onFocusClick.
    view = Utils.findRequiredView(source, R.id.fashionvideo_follow, "field 'followView' and method 'onFocusClick'");
    target.followView = Utils.castView(view, R.id.fashionvideo_follow, "field 'followView'", TextView.class);
    followClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFocusClick();
      }
    });
    // These views are bound for display only and get no listener, so unbind just nulls their
    // fields.
    target.commentEditText = Utils.findRequiredViewAsType(source, R.id.fashionvideodetails_user_input, "field 'commentEditText'", EditText.class);
    target.userfaceImageView = Utils.findRequiredViewAsType(source, R.id.fashionvideodetails_user_image, "field 'userfaceImageView'", ImageView.class);
    target.commnentLayout = Utils.findRequiredViewAsType(source, R.id.fashionvideodetails_comment_all_layout, "field 'commnentLayout'", LinearLayout.class);
    target.fulSizeView = Utils.findRequiredViewAsType(source, R.id.fashionvideo_follsize, "field 'fulSizeView'", TextView.class);
    target.collectSizeView = Utils.findRequiredViewAsType(source, R.id.fashionvideo_collectsize, "field 'collectSizeView'", TextView.class);
    target.fulImageView = Utils.findRequiredViewAsType(source, R.id.fashionvideo_follimage, "field 'fulImageView'", ImageView.class);
    target.collectImageView = Utils.findRequiredViewAsType(source, R.id.fashionvideo_collectimage, "field 'collectImageView'", ImageView.class);
    target.commentSizeView = Utils.findRequiredViewAsType(source, R.id.fashionvideodetails_comment_title, "field 'commentSizeView'", TextView.class);
    target.commentSizeTextView = Utils.findRequiredViewAsType(source, R.id.fashionvideodetails_commentsize, "field 'commentSizeTextView'", TextView.class);
    target.headAuthIconView = Utils.findRequiredViewAsType(source, R.id.fashionvideo_headauthicon, "field 'headAuthIconView'", ImageView.class);
    target.bottomAuthIconView = Utils.findRequiredViewAsType(source, R.id.fashionvideo_bottomauthicon, "field 'bottomAuthIconView'", ImageView.class);
    // From here on the views are needed only for clicks, so the activity gets no field for them
    // and the private reference is the only one this binding keeps.
    view = Utils.findRequiredView(source, R.id.fashionvideo_more, "method 'onMoreClick'");
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fashionvideodetails_comment_close, "method 'onCommentCloseClick'");
    commentCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentCloseClick();
      }
    });
    // The back view calls onClose, not onBackPressed.
    view = Utils.findRequiredView(source, R.id.fashionvideo_back, "method 'onClose'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.fashionvideodetails_share, "method 'onShare'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
  }

  @Override
  public void unbind() {
    FashionVideoDetailsActivity target = this.target;
    // Nulling target first makes a second unbind throw IllegalStateException rather than act on
    // fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added there must also be
    // cleared here.
    target.titleBarView = null;
    target.textureView = null;
    target.videoProgressBar = null;
    target.commentRootLayout = null;
    target.commentView = null;
    target.seekBar = null;
    target.videoInfoTime = null;
    target.videoInfoButtonIcon = null;
    target.videoInfoLayout = null;
    target.titleView = null;
    target.contentView = null;
    target.contentButtonView = null;
    target.buyView = null;
    target.bottomLayout = null;
    target.goodsLayout = null;
    target.goodsLayoutHeaderView = null;
    target.goodsListView = null;
    target.createrFaceView = null;
    target.createNameView = null;
    target.followView = null;
    target.commentEditText = null;
    target.userfaceImageView = null;
    target.commnentLayout = null;
    target.fulSizeView = null;
    target.collectSizeView = null;
    target.fulImageView = null;
    target.collectImageView = null;
    target.commentSizeView = null;
    target.commentSizeTextView = null;
    target.headAuthIconView = null;
    target.bottomAuthIconView = null;

    // Each listener is detached before its reference is dropped, because the anonymous listeners
    // hold the activity and would keep it reachable from any view that outlives it.
    surfaceClickView.setOnClickListener(null);
    surfaceClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    videoInfoIconClickView.setOnClickListener(null);
    videoInfoIconClickView = null;
    contentButtonClickView.setOnClickListener(null);
    contentButtonClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;
    goodsHeadClickView.setOnClickListener(null);
    goodsHeadClickView = null;
    createrFaceClickView.setOnClickListener(null);
    createrFaceClickView = null;
    createNameClickView.setOnClickListener(null);
    createNameClickView = null;
    followClickView.setOnClickListener(null);
    followClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    commentCloseClickView.setOnClickListener(null);
    commentCloseClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;

    // Base-class views are released last, mirroring the constructor, which bound them first.
    super.unbind();
  }
}
