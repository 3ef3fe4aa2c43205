/*
 * Shows one page of a splash slideshow. The page index comes from the "position" argument and
 * picks one of four images. Only the last page shows a button, which opens WebPageModule and
 * finishes the hosting activity.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashLoopFragment extends BaseFragment {

    @BindView(R.id.img_splash_loop)
    ImageView img;
    @BindView(R.id.btn)
    TextView btn;
    /**
     * One image per page. position must be 0 to 3, or the lookup in initData throws
     * ArrayIndexOutOfBoundsException.
     */
    Integer[] arry={R.mipmap.img_splash1,R.mipmap.img_splash2,R.mipmap.img_splash3,R.mipmap.img_splash4};

    List<Integer> list=new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fr_splash_loop;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
        // A missing "position" key gives 0, the first page. With no arguments bundle at all,
        // getArguments returns null and this call throws.
        int position=getArguments().getInt("position");
        GlideUtils.displaySmallPhoto(getActivity(),img,arry[position]);
        if (position==(arry.length-1)){
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(getActivity(), WebPageModule.class);
                    startActivity(intent);
                    // Finishing the activity keeps back from returning to the splash.
                    getActivity().finish();
                }
            });

        }

    }
}
