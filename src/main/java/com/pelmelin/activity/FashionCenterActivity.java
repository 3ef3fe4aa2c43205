/*
 * Shows a user's fashion center page: a refreshable list whose header, action bar and content rows
 * are driven by FashionCenterAdapter, plus a fixed action bar with note, collect and like entries
 * and an optional row of class tabs. onInitView reads the user id from the launching intent,
 * builds the three-row list, and requests the user's info; onLoadUser then pushes the name and
 * data into the title and the adapter. Taps on the action bar or the tabs recolor this activity's
 * labels and forward the selection to the adapter, while pull-to-refresh and load-more are
 * delegated to the adapter and ended in onFashionLoadFinish.
 */
package com.pelmelin.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.FontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.action.LoadUserInfoRequest;
import com.pelmelin.adapter.FashionCenterAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.annotation.StatusBarColor;
import com.pelmelin.fragment.FashionCenterFashionFragment;
import com.pelmelin.model.CurrentHeader;
import com.pelmelin.model.FashionCenter;
import com.pelmelin.model.FashionCenterAction;
import com.pelmelin.model.FashionCenterData;
import com.pelmelin.model.ResponseData;
import com.pelmelin.model.UserLoadResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@BindLayout(layoutId = R.layout.y_activity_fashioncenter)
@StatusBarColor(color = Color.WHITE)
public class FashionCenterActivity extends BaseActivity implements OnRefreshLoadmoreListener,
    FashionCenterFashionFragment.OnFashionDataLoadListener,
    FashionCenterAdapter.OnFashionCenterActionListener, LoadUserInfoRequest.OnLoadUserListener {
  /**
   * Intent extra key that startFashionCenter writes and onInitView reads back as currentUid.
   */
  private static final String KEY_USERI = "FashionCenterActivity::UserId";
  @BindView(R.id.fashioncenter_title) TextView titleView;
  @BindView(R.id.fashioncenter_refresh) SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.fashioncenter_listview) RecyclerView recyclerView;
  @BindView(R.id.fashioncenter_default_head) View defaultHeadView;
  @BindView(R.id.currentfashioncenter_note) TextView actionNote;
  @BindView(R.id.currentfashioncenter_collect) TextView actionCollect;
  @BindView(R.id.currentfashioncenter_support) TextView actionLike;
  @BindView(R.id.currentfashioncenter_note_line) View noteLine;
  @BindView(R.id.currentfashioncenter_collect_line) View collectLine;
  @BindView(R.id.currentfashioncenter_support_line) View likeLine;
  @BindView(R.id.currentfashioncenter_classtab_layout) LinearLayout tabLayout;
  /**
   * Labels for the tabs shown with the note action; each label's position becomes that tab's index
   * tag.
   */
  List<String> classTabArray = Arrays.asList("所有笔记", "视频", "本地草稿");
  private LoadUserInfoRequest loadUserInfoRequest;
  /**
   * Set to 0, 1 or 2 by switchNote, switchCollect and switchLike, matching the action indices used
   * in onActionClick.
   */
  int currentClass = 0;
  View.OnClickListener tabButtonClickListener;
  FashionCenterAdapter fashionCenterAdapter;
  List<FashionCenter> fashionCenterList;
  private String currentUid;

  /**
   * Passes the user id under KEY_USERI so onInitView can read it.
   */
  public static final void startFashionCenter(Context context, String uid) {
    Intent intent = new Intent(context, FashionCenterActivity.class);
    intent.putExtra(KEY_USERI, uid);
    context.startActivity(intent);
  }

  @Override protected void onInitView() {
    currentUid = getIntent().getStringExtra(KEY_USERI);
    fashionCenterList = new ArrayList<>();
    // Order matters: position 0 is the header, which onScrolled and onResume both refer to by
    // index 0; the action row and data row follow.
    fashionCenterList.add(new CurrentHeader());
    fashionCenterList.add(new FashionCenterAction());
    fashionCenterList.add(new FashionCenterData());
    fashionCenterAdapter =
        new FashionCenterAdapter(getSupportFragmentManager(), fashionCenterList, currentUid, this);
    fashionCenterAdapter.setOnFashionCenterActionListener(this);
    DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
    // Turning off change animations keeps notifyItemChanged(0) in onResume from cross-fading the
    // header.
    defaultItemAnimator.setSupportsChangeAnimations(false);
    recyclerView.setItemAnimator(defaultItemAnimator);
    recyclerView.setAdapter(fashionCenterAdapter);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

      }

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The fixed head view is shown once the list's first row, the header, has scrolled off,
        // and hidden again when it returns; the visibility checks skip redundant updates on every
        // scroll step.
        if (manager.findFirstVisibleItemPosition() != 0) {
          if (defaultHeadView.getVisibility() != View.VISIBLE) {
            defaultHeadView.setVisibility(View.VISIBLE);
          }
        } else {
          if (defaultHeadView.getVisibility() != View.GONE) {
            defaultHeadView.setVisibility(View.GONE);
          }
        }
      }
    });
    smartRefreshLayout.setOnRefreshLoadmoreListener(this);
    // Must run before setTabButtonList, which attaches tabButtonClickListener to every tab it
    // creates; reversing the order would leave the first tabs without a click handler.
    initListener();
    setTabButtonList(classTabArray);
    initAction();
    initPatchAction();
  }

  @SuppressLint("ClickableViewAccessibility") private void initPatchAction() {
    titleView.setOnTouchListener(new View.OnTouchListener() {
      long downTime = 0;
      long upTime = 0;

      @Override public boolean onTouch(View v, MotionEvent event) {
        boolean isOk = true;
        // Records press and release times and returns true for both so the release still arrives
        // here; every other event, such as a move, returns false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          downTime = System.currentTimeMillis();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
          upTime = System.currentTimeMillis();
          processPatchInfo();
        } else {
          isOk = false;
        }
        return isOk;
      }

      // Shows the hotfix info dialog when the title was held for more than five seconds.
      void processPatchInfo() {
        if (upTime - downTime > 5000) {
          AlertDialog.Builder builder = new AlertDialog.Builder(FashionCenterActivity.this);
          builder.setTitle("Hotfix Package Info");
          builder.setMessage("Version：null\nDate：null\nNote：null");
          builder.setPositiveButton("determine", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {

            }
          });
          builder.show();
        }
      }
    });
  }

  private void initAction() {
    // The request is created once here; onResume repeats the request only when this field is
    // already set.
    loadUserInfoRequest = LoadUserInfoRequest.getInstance(this, this);
    loadUserInfoRequest.request(currentUid);
  }

  private void initListener() {
    tabButtonClickListener = new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Each tab carries its index under this tag key, set in setTabButtonList; the index drives
        // the local recoloring, the adapter's action class and its pager page.
        if (v.getTag(com.priteria.im.R.string.define_0_var) instanceof Integer) {
          switchClass((Integer) v.getTag(com.priteria.im.R.string.define_0_var));
          fashionCenterAdapter.switchActionClass((Integer) v.getTag(com.priteria.im.R.string.define_0_var));
          fashionCenterAdapter.switchViewPagerCurrent((Integer) v.getTag(com.priteria.im.R.string.define_0_var));
        }
      }
    };
  }

  @OnClick(R.id.fashioncenter_back) void onClose() {
    finish();
  }

  @Override protected void onResume() {
    super.onResume();
    if (loadUserInfoRequest != null) {
      // Reloads the user's info each time the page resumes, then redraws the header row at
      // position 0.
      loadUserInfoRequest.request(currentUid);
    }
    fashionCenterAdapter.notifyItemChanged(0);
  }

  @Override public void onLoadmore(RefreshLayout refreshLayout) {
    fashionCenterAdapter.postLoadmore();
  }

  @Override public void onRefresh(RefreshLayout refreshLayout) {
    fashionCenterAdapter.postRefresh();
  }

  @Override public void onFashionLoadFinish() {
    // Ends whichever of refresh or load-more is running, so one callback serves both gestures.
    if (smartRefreshLayout.isRefreshing()) {
      smartRefreshLayout.finishRefresh();
    }
    if (smartRefreshLayout.isLoading()) {
      smartRefreshLayout.finishLoadmore();
    }
  }

  @Override public void onActionClick(int action) {
    // Index 0 (notes) rebuilds the class tabs, resetting the selection to the first tab; 1
    // (collect) and 2 (like) hide the tab row; any other value does nothing.
    switch (action) {
      case 0:
        setTabButtonList(classTabArray);
        onNote();
        break;
      case 1:
        setTabButtonList(null);
        onCollect();
        break;
      case 2:
        setTabButtonList(null);
        onLike();
        break;
      default:
    }
  }

  @Override public void onClassSelect(int classPosition) {
    switchClass(classPosition);
  }

  /**
   * Unlike onActionClick, these click handlers also tell the adapter to switch and record the
   * index in currentClass, but leave the tab row as it is.
   */
  @OnClick(R.id.currentfashioncenter_note) void switchNote() {
    currentClass = 0;
    onNote();
    fashionCenterAdapter.switchNote();
  }

  @OnClick(R.id.currentfashioncenter_collect) void switchCollect() {
    currentClass = 1;
    onCollect();
    fashionCenterAdapter.switchCollect();
  }

  @OnClick(R.id.currentfashioncenter_support) void switchLike() {
    currentClass = 2;
    onLike();
    fashionCenterAdapter.switchLike();
  }

  /**
   * Clears all three action labels first so only the chosen one ends up black with its underline
   * showing.
   */
  void onNote() {
    cleatStatus();
    actionNote.setTextColor(Color.BLACK);
    noteLine.setVisibility(View.VISIBLE);
  }

  void onCollect() {
    cleatStatus();
    actionCollect.setTextColor(Color.BLACK);
    collectLine.setVisibility(View.VISIBLE);
  }

  void onLike() {
    cleatStatus();
    actionLike.setTextColor(Color.BLACK);
    likeLine.setVisibility(View.VISIBLE);
  }

  /**
   * Colors the tab at index black and every other tab grey; an index outside the children leaves
   * all of them grey. Every child is cast to FontTextView, so tabLayout must hold only the tabs
   * built by setTabButtonList.
   */
  protected void switchClass(int index) {
    for (int i = 0; i < tabLayout.getChildCount(); i++) {
      FontTextView fontTextView = (FontTextView) tabLayout.getChildAt(i);
      if (i == index) {
        fontTextView.setTextColor(Color.BLACK);
      } else {
        fontTextView.setTextColor(0xff999999);
      }
    }
  }

  public void setTabButtonList(List<String> tabButtonTextList) {
    // Null hides the row but keeps its existing tabs; a list rebuilds the row from scratch with
    // the first tab selected.
    if (tabButtonTextList == null) {
      tabLayout.setVisibility(View.GONE);
    } else {
      tabLayout.setVisibility(View.VISIBLE);
      tabLayout.removeAllViews();
      for (int i = 0; i < tabButtonTextList.size(); ++i) {
        FontTextView fontTextView = new FontTextView(this);
        fontTextView.setTag(com.priteria.im.R.string.define_0_var, i);
        fontTextView.setGravity(Gravity.CENTER);
        fontTextView.setFontType("fonts/NotoSansHans-DemiLight.ttf");
        fontTextView.setText(tabButtonTextList.get(i));
        fontTextView.setOnClickListener(tabButtonClickListener);
        if (i == 0) {
          fontTextView.setTextColor(Color.BLACK);
        } else {
          fontTextView.setTextColor(0xff999999);
        }
        fontTextView.setTextSize(12);
        LinearLayout.LayoutParams layoutParams =
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Weight 1 on each tab splits the row's width evenly, e.g. a third each for the three
        // class labels.
        layoutParams.weight = 1;
        fontTextView.setLayoutParams(layoutParams);
        tabLayout.addView(fontTextView);
      }
    }
  }

  /**
   * Resets all three actions to grey; INVISIBLE rather than GONE keeps each underline's space so
   * the bar does not shift.
   */
  void cleatStatus() {
    actionCollect.setTextColor(0xff999999);
    actionLike.setTextColor(0xff999999);
    actionNote.setTextColor(0xff999999);
    noteLine.setVisibility(View.INVISIBLE);
    collectLine.setVisibility(View.INVISIBLE);
    likeLine.setVisibility(View.INVISIBLE);
  }

  @Override public void onLoadUser(ResponseData<UserLoadResponse> response) {
    // Uses the response's data for both the page title and the adapter's user info.
    titleView.setText(response.getData().getName());
    fashionCenterAdapter.setUserInfo(response.getData());
  }
}
