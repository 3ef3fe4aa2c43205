/*
 * Backs an address-editing screen: initData posts MSG_LOAD_DATA to mHandler, which starts one
 * worker thread running initJsonData. That thread reads the asset through getJson, turns it into
 * beans through parseData, fills the parallel bean and string lists, and posts MSG_LOAD_SUCCESS.
 * Because the handler runs on the main thread, isLoaded and tv_area only change there. A tap on
 * the area row opens the picker once isLoaded is true, and its selection fills areaFirst,
 * areaSecond and areaThree and posts the display text back through MSG_LOAD_INITVIEW. Save sends
 * those strings with the form fields to addAddr.
 */
package com.priteria.meneotime.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.AddrResultBean;
import com.priteria.meneotime.entity.CityDataBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.pickerview.OptionsPickerBuilder;
import com.priteria.meneotime.utils.pickerview.OptionsPickerView;
import com.priteria.meneotime.utils.pickerview.wheelView.OnOptionsSelectListener;
import com.priteria.meneotime.view.FontTextView;
import com.pelmelin.utils.JsonUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen for editing a delivery address. The area row opens a three-level province, city and
 * district picker whose data is parsed from the province.json asset on a worker thread. Save
 * stores the address (address/add) and hands it back as "dataBean".
 */
public class EditAddressActivity  extends BaseActivity{

    @BindView(R.id.tv_area)
    FontTextView tv_area;
    @BindView(R.id.edit_addr_name)
    EditText edit_name;
    @BindView(R.id.edit_addr_phone)
    EditText edit_phone;
    @BindView(R.id.edit_addr_street)
    EditText edit_street;
    @BindView(R.id.switch_addr_default)
    Switch switch_default;
    /** The picked areas as the addresses hold them, {"id": position in the picker, "name": ...}. */
    private String areaFirst, areaSecond, areaThree;

    /**
     * The three bean lists are aligned by index: options2Items.get(p) holds the cities of province
     * p, and options3Items.get(p).get(c) holds the districts of city c in that province; the str
     * lists mirror them with display text only, and only the str lists are given to the picker.
     */
    private List<CityDataBean> options1Items = new ArrayList<>();
    private List<List<CityDataBean.CitySecond>> options2Items = new ArrayList<>();
    private List<List<List<CityDataBean.CitySecond.CityThird>>> options3Items = new ArrayList<>();
    private List<String> strOptions1Items = new ArrayList<>();
    private List<List<String>> strOptions2Items = new ArrayList<>();
    private List<List<List<String>>> strOptions3Items = new ArrayList<>();
    /**
     * Message codes switched on in mHandler; the worker thread only ever sends MSG_LOAD_SUCCESS.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private static final int MSG_LOAD_INITVIEW = 0x0004;
    /**
     * Set on the first MSG_LOAD_DATA and never cleared, so at most one parse thread runs per
     * instance.
     */
    private Thread thread;
    /**
     * Per instance, so it becomes true only once this instance's load has finished.
     */
    private boolean isLoaded = false;
    @BindView(R.id.y_titlebar_title)
    FontTextView title;
    private UserInfo userInfo;

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_addr;
    }

    @Override
    public void initView() {
        title.setText("编辑收货地址");
    }

    @Override
    public void initData() {
        userInfo= WebPageModule.getUserInfo();
        // Loading goes through the handler so the single-thread check in MSG_LOAD_DATA is the only
        // place a parse thread is started.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // A second parse would append another full copy of every province to the str
                    // lists, because initJsonData adds to them rather than replacing them.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    // Also reached from the area row when it is tapped before parsing has
                    // finished.
                    ToastUtils.shortToast(EditAddressActivity.this,"城市信息获取出错，请稍后重试！");
                    break;
                case MSG_LOAD_INITVIEW:
                    // The text under "province" is the concatenated province, city and district
                    // names built in showPickerView.
                    String str = msg.getData().getString("province");
                    tv_area.setText(str);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops every pending message and callback of this handler, so queued load or text
            // updates are not handled after the screen is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick({R.id.y_titlebar_back, R.id.rl_choose_city, R.id.tv_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_city:
                if (isLoaded) {
                    showPickerView();
                } else {
                    mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
                }
                break;
            case R.id.y_titlebar_back:
                finish();
                break;
            case R.id.tv_up://保存
                // areaFirst, areaSecond and areaThree stay null until the picker has been
                // confirmed once; the default switch is sent as "1" when on and "0" when off. The
                // request runs on the io scheduler and the result arrives on the main thread, so
                // onNext can show toasts and finish the activity.
                RetrofitNet.getRetrofitApi().addAddr(userInfo.getToken(), areaFirst, areaSecond, areaThree, edit_name.getText().toString().trim(),
                        edit_phone.getText().toString().trim(), edit_street.getText().toString().trim(), switch_default.isChecked() ? "1" : "0")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressSubscriber(this, new RetrofitOnNextListener<AddrResultBean>() {
                            @Override
                            public void onNext(AddrResultBean addrResultBean) {
                                if (addrResultBean.isSuccess()) {
                                    // Only the first element of the returned data goes back to the
                                    // caller under "dataBean"; on failure the screen stays open
                                    // with the server message shown.
                                    setResult(RESULT_OK, new Intent().putExtra("dataBean", addrResultBean.getData().get(0)));
                                    finish();
                                } else {
                                    ToastUtils.shortToast(EditAddressActivity.this, addrResultBean.getMsg());
                                }
                            }
                        }));
                break;
            default:
                break;
        }
    }

    /**
     * Wraps a picker position and name as a compact JSON string; for example area(3, "Jiangsu")
     * gives {"id":"3","name":"Jiangsu"}, where the id is the wheel position, not an id from the
     * data.
     */
    private static String area(int position, String name) {
        JsonObject area = new JsonObject();
        area.addProperty("id", position + "");
        area.addProperty("name", name);
        return area.toString();
    }

    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                // Each level falls back to an empty string when its list is empty, so a province
                // without cities still gives valid text and JSON.
                String opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                            options2Items.get(options1).get(options2).getText() : "";

                // The first test checks options2Items rather than options3Items; both are filled
                // together in initJsonData, so their sizes match.
                String opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                            options3Items.get(options1).get(options2).get(options3).getText() : "";

                // Names are joined with no separator, so province "A", city "B" and district "C"
                // show as "ABC".
                String tx = opt1tx + opt2tx + opt3tx;
                areaFirst = area(options1, opt1tx);
                areaSecond = area(options2, opt2tx);
                areaThree = area(options3, opt3tx);
                // The text is delivered through the handler as MSG_LOAD_INITVIEW rather than set
                // on tv_area here.
                Message msg = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putString("province", tx);
                msg.setData(bundle);
                msg.what = MSG_LOAD_INITVIEW;
               mHandler.sendMessage(msg);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The string lists are built in the same index order as the bean lists, so the three
        // positions given to onOptionsSelect index straight back into options1Items, options2Items
        // and options3Items.
        pvOptions.setPicker(strOptions1Items, strOptions2Items, strOptions3Items);
        pvOptions.show();
    }

    private void initJsonData() {//解析数据

        String JsonData = getJson(this, "province.json");//获取assets目录下的json文件数据

        List<CityDataBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        // The province list is replaced here, while every other list is appended to below.
        options1Items = jsonBean;

        // If the asset cannot be read or parsed, jsonBean is empty, this loop is skipped, and
        // MSG_LOAD_SUCCESS is still sent, so the picker then opens with empty wheels.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            strOptions1Items.add(options1Items.get(i).getText());
            List<CityDataBean.CitySecond> cityList = new ArrayList<>();//该省的城市列表（第二级）
            List<List<CityDataBean.CitySecond.CityThird>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            List<String> strCityList = new ArrayList<>();
            List<List<String>> provinceAreaList = new ArrayList<>();
            // For each city, its district beans and names are gathered in parallel, so index j
            // means the same district in both lists.
            for (int c = 0; c < jsonBean.get(i).getCitySeconds().size(); c++) {//遍历该省份的所有城市
                CityDataBean.CitySecond city = jsonBean.get(i).getCitySeconds().get(c);
                cityList.add(city);//添加城市

                List<CityDataBean.CitySecond.CityThird> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                String cityName = jsonBean.get(i).getCitySeconds().get(c).getText();
                strCityList.add(cityName);

                ArrayList<String> cityAreaList = new ArrayList<>();
                //该城市对应地区所有数据
                for (int j = 0; j < jsonBean.get(i).getCitySeconds().get(c).getCityThirds().size(); j++) {
                    city_AreaList.add(jsonBean.get(i).getCitySeconds().get(c).getCityThirds().get(j));//添加该城市所有地区数据
                    cityAreaList.add(jsonBean.get(i).getCitySeconds().get(c).getCityThirds().get(j).getText());
                }
                // One entry is added per city, even when it has no districts, which keeps the city
                // index c valid at the third level.
                province_AreaList.add(city_AreaList);
                provinceAreaList.add(cityAreaList);

            }
            /**
             * List<CityDataBean.CitySecond> CityDataBean.CitySecond 封装的集合
             * ArrayList<List<CityDataBean.CitySecond>> 存放该省的城市列表
             * ArrayList<List<List<CityDataBean.CitySecond.CityThird>>> province_AreaList 存放该城市的地区列表
             * */
            options2Items.add(cityList);
            strOptions2Items.add(strCityList);
            /**
             * ArrayList<CityDataBean.CitySecond.CityThird>> 二维集合 装着每个城市包含区县
             * */
            options3Items.add(province_AreaList);
            strOptions3Items.add(provinceAreaList);
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Any exception is printed and the beans parsed before it are returned, so bad input gives a
     * shorter or empty list instead of an error.
     */
    public List<CityDataBean> parseData(String result) {//Gson 解析
        ArrayList<CityDataBean> detail = new ArrayList<>();
        try {
            JsonArray data = JsonUtils.createJsonArray(result);
            Gson gson = new Gson();
            Type type = new TypeToken<CityDataBean>(){}.getType();
            for (int i = 0; i < data.size(); i++) {
                JsonObject jsonObject = data.get(i).getAsJsonObject();
                CityDataBean cityDataBean = gson.fromJson(jsonObject, type);
                detail.add(cityDataBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Lines are appended without their line breaks, which leaves JSON structure intact. An
     * IOException returns whatever was read before it, possibly an empty string.
     */
    public String getJson(Context context, String fileName) {//获取assets本地文件数据的Json格式

        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            //@Description：open()方法中参数为"assets"目录下的有关".json"文件名（包含后缀名）
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the reader also closes the asset stream it wraps; a failure to close is only
            // printed.
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //@Description：json字符串获取成功
        return stringBuilder.toString();
    }

}
