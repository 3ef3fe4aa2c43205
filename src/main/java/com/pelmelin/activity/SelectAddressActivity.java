/*
 * Lets the user pick a nearby place and returns it to the caller. On start an AMap location client
 * asks for high-accuracy fixes. The first successful fix stops it, stores the position in
 * latLonPoint and runs an empty-keyword POI search within 1000 m, and the keyboard search action
 * reruns that search around the same point with the typed text. Each successful search replaces
 * selectAddressList with a leading null followed by the results. Tapping an entry marks only it
 * selected, returns it under RESULT_DATA with RESULT_OK and closes the screen.
 */
package com.pelmelin.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.priteria.meneotime.R;
import com.pelmelin.adapter.SelectAddressAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.annotation.StatusBarColor;
import com.pelmelin.model.SelectAddress;

import java.util.ArrayList;
import java.util.List;

@BindLayout(layoutId = R.layout.y_activity_selectaddress)
@StatusBarColor(color = Color.WHITE)
public class SelectAddressActivity extends BaseActivity implements
        SelectAddressAdapter.OnSelectAddressClickListener,
        AMapLocationListener, PoiSearch.OnPoiSearchListener {

    /**
     * Result extra key holding the chosen SelectAddress.
     */
    public static final String RESULT_DATA = "SelectAddressActivity::ResultData";

    @BindView(R.id.y_selectaddress_input)
    EditText sreachInputView;

    @BindView(R.id.selectaddress_listview)
    RecyclerView addressListView;

    SelectAddressAdapter selectAddressAdapter;

    /**
     * Search results behind the adapter; index 0 holds null after every successful search, so
     * loops over the list skip nulls.
     */
    List<SelectAddress> selectAddressList;

    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mlocationClient;

    /**
     * Centre of every search, set by the first successful location fix.
     */
    private LatLonPoint latLonPoint;

    @Override
    protected void onInitView() {
        selectAddressList = new ArrayList<>();
        selectAddressAdapter = new SelectAddressAdapter(selectAddressList);
        selectAddressAdapter.setOnSelectAddressClickListener(this);
        addressListView.setAdapter(selectAddressAdapter);

        sreachInputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; other actions return false and keep
                // their default handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    serachAddress(sreachInputView.getText().toString());
                    handled = true;
                }
                return handled;
            }
        });

        initAMap();
    }

    /**
     * The close view is bound straight to finish, so closing this way sets no result.
     */
    @Override
    @OnClick(R.id.y_selectaddress_close)
    public void finish() {
        super.finish();
    }


    @Override
    protected void onDestroy() {
        // Releases the client created in initAMap.
        mlocationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onInitData() {

    }


    private void initAMap() {
        // This activity is the listener, so the fixes started below arrive in onLocationChanged.
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();//启动定位
    }

    @Override
    public void onSelectClick(SelectAddress item) {
        // Clears the old mark on every real entry first so at most one entry is selected; the
        // leading null is skipped.
        for (SelectAddress a : selectAddressList) {
            if (a == null) continue;
            a.setSelect(false);
        }
        item.setSelect(true);
        selectAddressAdapter.notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra(SelectAddressActivity.RESULT_DATA, item);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 marks a usable fix; other callbacks are ignored and updates go on.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            // Stopping after the first fix keeps every later search centred where the screen was
            // opened.
            mlocationClient.stopLocation();
            latLonPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            serachAddress("");
        }
    }

    private void serachAddress(String keyWord) {
        showProgressDialog();
        // Empty type and city strings leave the bound as the only area limit; one page of up to
        // 100 results is fetched.
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", "");
        query.setPageSize(100);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(SelectAddressActivity.this, query);
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 1000));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // The dialog is closed on every callback, failures included.
        closeProgressDialog();
        // On failure the previous list stays unchanged.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            List<PoiItem> poiItemList = poiResult.getPois();
            selectAddressList.clear();
            selectAddressList.add(null);
            for (PoiItem item : poiItemList) {
                // Title, snippet and coordinates of each PoiItem are copied into a SelectAddress.
                SelectAddress select = new SelectAddress();
                select.setTitle(item.getTitle());
                select.setText(item.getSnippet());
                LatLonPoint latLonPoint = item.getLatLonPoint();
                select.setLongitude(latLonPoint.getLongitude());
                select.setLatitude(latLonPoint.getLatitude());
                selectAddressList.add(select);
            }
            selectAddressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

}
