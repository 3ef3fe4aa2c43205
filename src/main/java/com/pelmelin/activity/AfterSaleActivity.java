/*
 * An after-sale list screen filled with seven hard-coded entries that initTestData builds before
 * the adapter exists. The list goes to AfterSaleAdapter, which reports item clicks back through
 * onAfterSaleClick. The activity also registers as the refresh and load-more listener of the
 * SmartRefreshLayout. A click opens the next screen for result according to the entry's status,
 * and only statuses 0 and 1 lead anywhere.
 */
package com.pelmelin.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.adapter.AfterSaleAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.model.AfterSaleModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 售后
 */
@BindLayout(layoutId = R.layout.y_activity_aftersale)
public class AfterSaleActivity extends BaseActivity implements OnRefreshLoadmoreListener, AfterSaleAdapter.OnAfterSaleClickListener {
    /**
     * ButterKnife binds this field and listView from the layout given in BindLayout.
     */
    @BindView(R.id.y_aftersale_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.y_aftersale_listview)
    RecyclerView listView;

    /**
     * The adapter receives afterSaleModelList itself, and the activity fills that list before the
     * adapter is created.
     */
    AfterSaleAdapter afterSaleAdapter;
    List<AfterSaleModel> afterSaleModelList;

    @Override
    protected void onInitView() {
        setTitleBarText("售后");
        afterSaleModelList=new ArrayList<>();
        // The entries are added before the adapter is built, so the first layout already shows all
        // seven.
        initTestData();
        afterSaleAdapter=new AfterSaleAdapter(afterSaleModelList);
        afterSaleAdapter.setOnAfterSaleClickListener(this);
        listView.setAdapter(afterSaleAdapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    /**
     * Builds seven entries in this order with statuses 3, 0, 1, 2, 4, 0, 3, so each status from 0
     * to 4 appears at least once. Each entry gets attribute strings, a shop name, a count, a
     * title, a status and an image URL.
     */
    void initTestData(){
        AfterSaleModel afterSaleModel=new AfterSaleModel();
        afterSaleModel.setAttrrbList(Arrays.asList("褐色","灰色","34M"));
        afterSaleModel.setShopName("海淘店");
        afterSaleModel.setSize(15);
        afterSaleModel.setTitle("OFF-WHITE2019冬季新款");
        afterSaleModel.setStatus(3);
        afterSaleModel.setImageUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1575435902505&di=c1fd8f0f61166cc0b3e66c6bbeed03ff&imgtype=0&src=http%3A%2F%2Fimg14.360buyimg.com%2Fn1%2Fs350x449_jfs%2Ft15739%2F97%2F2155838048%2F417434%2Fb9baec6d%2F5a939f08Nb67496c6.jpg%2521cc_350x449.jpg");
        afterSaleModelList.add(afterSaleModel);

        // This entry differs from the first in having two attributes, shop name "OFF-WHITE", count
        // 1 and status 0.
        AfterSaleModel afterSaleModel1=new AfterSaleModel();
        afterSaleModel1.setAttrrbList(Arrays.asList("红色","34M"));
        afterSaleModel1.setShopName("OFF-WHITE");
        afterSaleModel1.setSize(1);
        afterSaleModel1.setTitle("OFF-WHITE2019冬季新款");
        afterSaleModel1.setStatus(0);
        afterSaleModel1.setImageUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1575436006722&di=b4dd0924fdef3e401effbf8a1ec85d74&imgtype=0&src=http%3A%2F%2Fimg.c-c.com%2FTimg%2F2015%2F07%2F29%2F17%2Fyzp33301746190861.jpg");
        afterSaleModelList.add(afterSaleModel1);

        // Status 1 here makes this the only entry whose click opens ApplyAfterSaleActivity.
        AfterSaleModel afterSaleModel2=new AfterSaleModel();
        afterSaleModel2.setAttrrbList(Arrays.asList("褐色","灰色","34M"));
        afterSaleModel2.setShopName("海淘店");
        afterSaleModel2.setSize(15);
        afterSaleModel2.setTitle("OFF-WHITE2019冬季新款");
        afterSaleModel2.setStatus(1);
        afterSaleModel2.setImageUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1575436223911&di=940e1807c4a52fa7f06ec5bbd61d78d5&imgtype=0&src=http%3A%2F%2Fimgsa.baidu.com%2Fexp%2Fw%3D500%2Fsign%3D372774a3b7fd5266a72b3c149b199799%2F1f178a82b9014a9040ef3ef5a8773912b21beea1.jpg");
        afterSaleModelList.add(afterSaleModel2);

        AfterSaleModel afterSaleModel3=new AfterSaleModel();
        afterSaleModel3.setAttrrbList(Arrays.asList("褐色","灰色","34M"));
        afterSaleModel3.setShopName("海淘店");
        afterSaleModel3.setSize(15);
        afterSaleModel3.setTitle("OFF-WHITE2019冬季新款");
        afterSaleModel3.setStatus(2);
        afterSaleModel3.setImageUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1575435902505&di=c1fd8f0f61166cc0b3e66c6bbeed03ff&imgtype=0&src=http%3A%2F%2Fimg14.360buyimg.com%2Fn1%2Fs350x449_jfs%2Ft15739%2F97%2F2155838048%2F417434%2Fb9baec6d%2F5a939f08Nb67496c6.jpg%2521cc_350x449.jpg");
        afterSaleModelList.add(afterSaleModel3);

        AfterSaleModel afterSaleModel4=new AfterSaleModel();
        afterSaleModel4.setAttrrbList(Arrays.asList("褐色","灰色","34M"));
        afterSaleModel4.setShopName("海淘店");
        afterSaleModel4.setSize(15);
        afterSaleModel4.setTitle("OFF-WHITE2019冬季新款");
        afterSaleModel4.setStatus(4);
        afterSaleModel4.setImageUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1575435902505&di=c1fd8f0f61166cc0b3e66c6bbeed03ff&imgtype=0&src=http%3A%2F%2Fimg14.360buyimg.com%2Fn1%2Fs350x449_jfs%2Ft15739%2F97%2F2155838048%2F417434%2Fb9baec6d%2F5a939f08Nb67496c6.jpg%2521cc_350x449.jpg");
        afterSaleModelList.add(afterSaleModel4);

        AfterSaleModel afterSaleModel5=new AfterSaleModel();
        afterSaleModel5.setAttrrbList(Arrays.asList("褐色","灰色","34M"));
        afterSaleModel5.setShopName("海淘店");
        afterSaleModel5.setSize(15);
        afterSaleModel5.setTitle("OFF-WHITE2019冬季新款");
        afterSaleModel5.setStatus(0);
        afterSaleModel5.setImageUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1576030999&di=58ae0e57007c0c8389899c2316f9d26f&imgtype=jpg&er=1&src=http%3A%2F%2Fdingyue.nosdn.127.net%2FqwdeNOCuZRCh7K0ibu6qhb%3DCkabMPhNtrAndqdpKuM68b1526034040957compressflag.jpg");
        afterSaleModelList.add(afterSaleModel5);

        AfterSaleModel afterSaleModel6=new AfterSaleModel();
        afterSaleModel6.setAttrrbList(Arrays.asList("褐色","灰色","34M"));
        afterSaleModel6.setShopName("海淘店");
        afterSaleModel6.setSize(15);
        afterSaleModel6.setTitle("OFF-WHITE2019冬季新款");
        afterSaleModel6.setStatus(3);
        afterSaleModel6.setImageUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1575436268392&di=ae772109d22249a4dd3282b1a2b5070d&imgtype=0&src=http%3A%2F%2Fimg14.360buyimg.com%2Fn1%2Fs350x449_jfs%2Ft21520%2F62%2F1606238173%2F169861%2F94d69459%2F5b2f2739N3d1445e8.jpg%2521cc_350x449.jpg");
        afterSaleModelList.add(afterSaleModel6);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onAfterSaleClick(AfterSaleModel afterSaleModel) {
        // Status 0 opens ServiceOrderDetailsActivity and status 1 opens ApplyAfterSaleActivity.
        // Statuses 2, 3 and 4 match no case, and the click does nothing.
        switch (afterSaleModel.getStatus()){
            case 0:
                Intent detailsIntent=new Intent(this, ServiceOrderDetailsActivity.class);
                // Both screens start with request code 100, and neither intent carries the clicked
                // entry.
                startActivityForResult(detailsIntent,100);
                break;
            case 1:
                // Without extras, ApplyAfterSaleActivity finds nothing under its KEY_VALUE and
                // forwards null to the screen it opens next.
                Intent applyIntent=new Intent(this, ApplyAfterSaleActivity.class);
                startActivityForResult(applyIntent,100);
                break;
        }
    }
}
