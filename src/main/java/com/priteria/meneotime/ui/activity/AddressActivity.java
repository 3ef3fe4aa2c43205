/*
 * Shows the signed-in user's delivery addresses in a list, lets them open the address editor, and,
 * when opened for picking, returns the tapped address to the caller. initData reads the user, the
 * preselected address id and the mode from the launching Intent, asks AddrPresenter for the list,
 * and wires the adapter over the shared listBean. The presenter answers through GetAddr, which
 * refills that same list in place. Returning from the editor with RESULT_OK triggers a fresh
 * fetch. Picking an address only changes the check flags in listBean and sets the activity result;
 * the activity stays open.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.AddrResultBean;
import com.priteria.meneotime.mvp.moudle.mine.AddrPresenter;
import com.priteria.meneotime.mvp.moudle.mine.MineContract;
import com.priteria.meneotime.ui.adapter.AddrListAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址主界面
 */
public class AddressActivity extends BaseActivity implements MineContract.IAddrView, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    @BindView(R.id.y_titlebar_title)
    FontTextView title;


    /**
     * Id of the address to pre-check when the list arrives; 0, the default when the extra is
     * absent, means none is pre-checked.
     */
    private int addrId;
    /**
     * Mode from the launching Intent; only 0 lets a tap on an address row select it and set the
     * result.
     */
    private int typeFrom;


    private UserInfo userInfo;
    /**
     * Shared with the adapter: GetAddr refills it in place and the selection handler toggles the
     * check flags of its items.
     */
    List<AddrResultBean.DataBean> listBean = new ArrayList<>();

    private AddrListAdapter addrListAdapter;
    private AddrPresenter addrPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_addr;
    }

    @Override
    public void initView() {

        title.setText("收货地址");

    }

    @Override
    public void initData() {

        userInfo = WebPageModule.getUserInfo();
        addrId = getIntent().getIntExtra("addrId",0);
        typeFrom = getIntent().getIntExtra("typeFrom",0);

        addrPresenter = new AddrPresenter(this, this);
        addrPresenter.getAddr(userInfo.getToken());

        addrListAdapter = new AddrListAdapter(listBean,1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(addrListAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        addrListAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.y_titlebar_back, R.id.tv_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.y_titlebar_back:
                finish();
                break;
            case R.id.tv_up://创建地址
                startActivityForResult(new Intent(this,EditAddressActivity.class),100);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {// 地址已保存，重新获取列表
            addrPresenter.getAddr(userInfo.getToken());
        }
    }


    @Override
    public void showFailedError(String errorInfo) {

    }

    /**
     * 收到收货地址列表后刷新界面
     */
    @Override
    public void GetAddr(AddrResultBean addrResultBean) {

        // A failed response and an empty list both show the empty-state view instead of the list.
        if(addrResultBean.isSuccess()&&addrResultBean.getData().size()>0)
        {
            ll_null.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // Clearing and refilling keeps listBean the same object the adapter and the selection
            // handler work on.
            listBean.clear();
            listBean.addAll(addrResultBean.getData());
            // Example: addrId 7 and items with ids 3 and 7 leave only the second item checked;
            // every item with a matching id would be checked.
            if(addrId>0)
            {
                for (int i = 0; i <listBean.size() ; i++) {
                    if(addrId==listBean.get(i).getId())
                    {
                        listBean.get(i).setCheck(true);
                    }
                }
            }

            addrListAdapter.setNewData(listBean);

        }else {

            ll_null.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }



    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            // The edit icon falls through to the edit row, so both open the editor; no address
            // data is put in the Intent.
            case R.id.iv_edit://编辑收货地址

            case R.id.ll_edit://编辑收货地址
                startActivityForResult(new Intent(this,EditAddressActivity.class),100);

                break;

            // All three selection targets fall through to the same handler.
            case R.id.ll_check:

            case R.id.iv_check:

            case R.id.ll_addr:

                if(typeFrom==0) {//跳转过来选择收货地址
                    for (int i = 0; i < listBean.size(); i++) {//只勾选所点的地址
                        listBean.get(i).setCheck(false);
                        // Example: tapping position 2 in a list of 4 clears items 0, 1 and 3 and
                        // checks item 2.
                        if (i == position) {
                            listBean.get(i).setCheck(true);
                        }
                    }

                    // The caller receives the tapped address under "dataBean".
                    setResult(RESULT_OK, new Intent().putExtra("dataBean",listBean.get(position)));
                    // The activity does not finish here, so a later tap replaces the result before
                    // it reaches the caller.
                    adapter.notifyDataSetChanged();
                }
                break;
        }




    }


}
