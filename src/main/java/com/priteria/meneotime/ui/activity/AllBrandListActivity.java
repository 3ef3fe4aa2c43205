/*
 * Lists every brand under letter sections with a side index bar, and opens either a brand's goods
 * list or its shop when a row is tapped. onInitView finds the views by id. onInitData creates the
 * presenter, requests brands only when the user has an id, and attaches an adapter that starts
 * empty. The presenter answers through getAllBrand, which wraps each brand in a UserInfo holder,
 * sorts the holders by initial letter in loadLocalContact and hands them to the adapter.
 * Afterwards mList is the same list the adapter shows, so a tapped row's position indexes mList
 * directly.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.githang.statusbar.StatusBarCompat;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.CommonUtil;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.AllBrandListBean;
import com.priteria.meneotime.mvp.moudle.clafication.AllBrandPresenter;
import com.priteria.meneotime.mvp.moudle.clafication.ClaficationContract;
import com.priteria.meneotime.ui.adapter.AllBranAdapter;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.view.BrandSidebar;
import com.pelmelin.activity.BaseActivity;
import com.pelmelin.annotation.BindLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout comes from this annotation rather than from an override, and onInitView looks up each
 * view by id.
 */
@BindLayout(layoutId = R.layout.activity_allbrand)
public class AllBrandListActivity extends BaseActivity implements ClaficationContract.IAllBrandView{

    BrandSidebar sidebar;

    ListView mListView;

    View rlView;

    private AllBranAdapter adapter;
    UserInfo userInfo;

    private AllBrandPresenter allBrandPresenter;
    /**
     * Brand rows held as UserInfo objects carrying name, brand type and brand id; the item click
     * handler reads them by position.
     */
    private List<UserInfo> mList = new ArrayList<>();

    @Override
    protected void onInitView() {
        StatusBarCompat.setStatusBarColor(this, 0xFFF8F8F8, true);
        setTitleBarText("全部品牌");
        sidebar = (BrandSidebar) findViewById(R.id.sidebar);
        mListView = (ListView) findViewById(R.id.list);
        rlView = findViewById(R.id.rlview);
    }


    @Override
    protected void onInitData() {

        allBrandPresenter = new AllBrandPresenter(this, this);

        userInfo = WebPageModule.getUserInfo();
        if(!StringUtils.isEmpty(userInfo.getId())) {//已登录时才请求品牌列表
            allBrandPresenter.getAllBrand(userInfo.getToken());
        }

        // The adapter starts on its own empty list; getAllBrand later replaces its data through
        // setData.
        List<UserInfo> contactList = new ArrayList<>();
        adapter = new AllBranAdapter(AllBrandListActivity.this,contactList);
        mListView.setAdapter(adapter);
        sidebar.setListView(mListView);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Type "0" opens the goods list filtered by brandId with fromType 2, type "1"
                // opens the shop with the brand id as sid, and any other value does nothing.
                switch (mList.get(position).getBrandType()){
                    case "0"://经营品牌
                        startActivity(new Intent(AllBrandListActivity.this, ClaficationDetailListActivity.class)
                                .putExtra("fromType",2)
                                .putExtra("brandId",mList.get(position).getBrandId()));
                        break;
                    case  "1"://品牌店铺
                        startActivity(new Intent(AllBrandListActivity.this, com.priteria.meneotime.ui.activity.ShopMainActivity.class)
                                .putExtra("sid",mList.get(position).getBrandId())
                                .putExtra("type","goods"));


                        break;
                }
            }
        });


    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    /**
     * 获取全部品牌信息
     */
    @Override
    public void getAllBrand(AllBrandListBean brandResultBean) {
        List<AllBrandListBean.DataBean> dataBeanList = brandResultBean.getData();
        // Each response entry is appended to mList; entries from an earlier response are not
        // removed first.
        for (int i = 0; i < dataBeanList.size() ; i++) {
            UserInfo userInfo = new UserInfo();
            userInfo.setName(dataBeanList.get(i).getTitile());
            userInfo.setBrandType(dataBeanList.get(i).getType());
            userInfo.setBrandId(dataBeanList.get(i).getClientBrandId());
            mList.add(userInfo);
        }
        // Reassigning to the sorted list keeps item clicks on the same order the adapter displays.
        mList = loadLocalContact(mList);
        adapter.notifyDataSetChanged();
    }


    // 按首字母分组排序并交给适配器
    private List<UserInfo> loadLocalContact(List<UserInfo> mList){
        List<UserInfo> localContact = new ArrayList<>();
        // Users are emitted section by section, "↑" first, then A to Z, then "#", keeping response
        // order within a section.
        String[] sections = new String[]{ "↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
        for (int j = 0; j < sections.length; j++) {
            for (int i = 0; i < mList.size(); i++) {
                UserInfo user = mList.get(i);
                // The initial letter is recomputed on every pass of the outer loop; with 28
                // sections and 10 brands this call runs 280 times.
                CommonUtil.setUserInitialLetter(user);
                // A user whose initial letter matches none of the sections is left out of the
                // result.
                if (sections[j].equals(user.getInitialLetter())) {
                    localContact.add(user);
                }
            }
        }
        // Setting the adapter data before returning lets the adapter and the caller share one
        // sorted list.
        adapter.setData(localContact);
        return localContact;
    }
}
