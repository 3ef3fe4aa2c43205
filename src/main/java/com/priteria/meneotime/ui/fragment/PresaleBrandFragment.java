/*
 * Lists presale brands alphabetically beside a letter sidebar and opens a brand's shop on tap.
 * initView hides the back button, sets the title and finds the sidebar, list and container.
 * initData creates the presenter, requests the brand list when the current user has an id, and
 * attaches an initially empty AllBranAdapter to the list. getBrandListForWeb turns each returned
 * brand into a UserInfo, sorts them with loadLocalContact and hands the result to the adapter.
 * mList is kept equal to what the adapter shows, so a click position maps directly to the right
 * brand.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.CommonUtil;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.PresaleBrandListBean;
import com.priteria.meneotime.mvp.moudle.presale.PresaleBrandListPresenter;
import com.priteria.meneotime.mvp.moudle.presale.PresaleContract;
import com.priteria.meneotime.ui.activity.ShopMainActivity;
import com.priteria.meneotime.ui.adapter.AllBranAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.view.BrandSidebar;

import java.util.ArrayList;
import java.util.List;

/**
* 功能描述: 预售品牌
*/
public class PresaleBrandFragment extends BaseFragment implements PresaleContract.IBrandListView {

    private PresaleBrandListPresenter presaleBrandListPresenter;
    @BindView(R.id.y_titlebar_title)
    TextView tvTitlebarText;

    @BindView(R.id.y_titlebar_back)
    View vBackButton;

    //LIST数据
    private List<UserInfo> mList = new ArrayList<>();
    UserInfo userInfo;

    private AllBranAdapter adapter;
    ListView mListView;
    View rlView;
    BrandSidebar sidebar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allbrand;
    }

    @Override
    public void initView(View view) {

        vBackButton.setVisibility(View.GONE);
        tvTitlebarText.setText("品牌预售");
        sidebar = (BrandSidebar) view.findViewById(R.id.sidebar);
        mListView = (ListView) view.findViewById(R.id.list);
        rlView = view.findViewById(R.id.rlview);

    }

    @Override
    public void initData() {
        presaleBrandListPresenter = new PresaleBrandListPresenter(getActivity(), this);
        userInfo = WebPageModule.getUserInfo();
        // Without a user id no request is sent and the list stays empty.
        if (!StringUtils.isEmpty(userInfo.getId())) {
            presaleBrandListPresenter.getBrandListForWeb(userInfo.getToken());
        }
        List<UserInfo> contactList = new ArrayList<UserInfo>();
        // The adapter starts with an empty list, and the real data arrives through setData in
        // loadLocalContact. getBrandListForWeb uses adapter, so the adapter must be assigned
        // before any response is handled.
        adapter = new AllBranAdapter(getActivity(), contactList);
        mListView.setAdapter(adapter);
        sidebar.setListView(mListView);
        initListener();
    }

    private void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Brands with an empty id are ignored; otherwise the id is parsed to an int and
                // passed as "sid" along with type "goods".
                if(!StringUtils.isEmpty(mList.get(position).getId())) {
                    startActivity(new Intent(getActivity(), ShopMainActivity.class).putExtra("sid", Integer.valueOf(mList.get(position).getId())).putExtra("type", "goods"));
               }
            }
        });
    }


    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void getBrandListForWeb(PresaleBrandListBean presaleBrandListBean) {
        // UserInfo serves as the row type here, and only its id (converted to a string) and name
        // are filled for each brand.
        List<PresaleBrandListBean.DataBean> dataBeanList = presaleBrandListBean.getData();
        for (int i = 0; i < dataBeanList.size(); i++) {
            UserInfo userInfo = new UserInfo();
            userInfo.setId(dataBeanList.get(i).getId() + "");
            userInfo.setName(dataBeanList.get(i).getName());
            // Brands are appended to mList, so earlier entries remain in it.
            mList.add(userInfo);
        }
        // The sorted copy replaces mList so that list positions and adapter rows line up.
        mList = loadLocalContact(mList);
        adapter.notifyDataSetChanged();
    }

    //设定品牌链表和排序
    private List<UserInfo> loadLocalContact(List<UserInfo> mList) {
        List<UserInfo> localContact = new ArrayList<UserInfo>();
        // The order of this array is the display order: "↑" first, then A to Z, then "#".
        String[] sections = new String[]{"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
                "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
        // For each section the whole list is scanned, so brands come out grouped by initial letter
        // and keep their received order within a group. For example, brands with initials B, A, B
        // come out as A, B, B. A brand whose initial matches no section is left out of the result.
        for (int j = 0; j < sections.length; j++) {
            for (int i = 0; i < mList.size(); i++) {
                UserInfo user = mList.get(i);
                // The initial letter is set again on every pass, once per section for each brand.
                CommonUtil.setUserInitialLetter(user);
                if (sections[j].equals(user.getInitialLetter())) {
                    localContact.add(user);
                }
            }
        }
        adapter.setData(localContact);
        return localContact;
    }
}
