/*
 * Shows a processed picture at full size and puts back the labels added to it earlier. Each
 * label's position is scaled from the view size it was recorded in to the size of this screen's
 * container. onCreate decodes the image, then uses post to place the labels later, so that the
 * container has been measured before its size is read.
 */
package com.priteria.redbook.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.priteria.redbook.R;
import com.priteria.redbook.beans.AddedLabelInfoBean;
import com.priteria.redbook.beans.PictureProcessFinishBean;
import com.priteria.redbook.view.LabelView;

public class AmplificationSelectedPicActivity extends BaseActivity {

     /**
      * Reassigned for each label created, so it ends up holding only the last one.
      */
     private LabelView mLabelView;//标签控件

    /**
     * Set by getRelativeLayout inside the posted runnable, and zero until then.
     */
    private int rlWidth; //粘贴标签的容器的宽度
    private int rlHeight;//粘贴标签的容器的高度

    private PictureProcessFinishBean mPictureProcessFinishBean;//单个图片详细信息



    RelativeLayout relativelayout;

    ImageView imageview;



    @Override
    public int getLayoutId() {
        return R.layout.activity_amplification_selected_pic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        relativelayout = (RelativeLayout) findViewById(R.id.relativelayout);
        imageview = (ImageView) findViewById(R.id.imageview);

        // Expects a PictureProcessFinishBean under the extra "PictureInfo"; without it, no image
        // or labels are shown.
        mPictureProcessFinishBean = (PictureProcessFinishBean) getIntent().getSerializableExtra("PictureInfo");
        if(mPictureProcessFinishBean != null){
            Bitmap bitmap = BitmapFactory.decodeFile(mPictureProcessFinishBean.path);
            imageview.setImageBitmap(bitmap);
            if(mPictureProcessFinishBean.labelInfo != null){//已经添加了标签
               //在对应的位置上粘贴标签
                // 布局之后，按容器在屏幕上的大小粘贴
                relativelayout.post(new Runnable() {
                    @Override
                    public void run() {
                        getRelativeLayout();
                        for (AddedLabelInfoBean bean:mPictureProcessFinishBean.labelInfo) {
                            // A new view for each saved label, added to the container before its
                            // position, style and data are set.
                            mLabelView = new LabelView(AmplificationSelectedPicActivity.this, "");
                            relativelayout.addView(mLabelView);
                            // Scales the saved position by the container size over the recorded
                            // size: x 100 recorded in a 500 px wide view lands at 200 in a 1000 px
                            // container. The cast applies to bean.x before multiplying, so any
                            // fraction of x is dropped first.
                            int x = (int) bean.x * rlWidth / mPictureProcessFinishBean.viewWidth;
                            int y = (int) bean.y * rlHeight / mPictureProcessFinishBean.viewHeight;
                            mLabelView.setLabelBean(x, y, bean.style, bean.labelData);
                        }
                    }
                });
            }

        }
    }



    /**
     * Reads the container's laid-out size, which is only valid after layout; this is why it is
     * called from the posted runnable.
     */
    private void getRelativeLayout() {
        //获取粘贴时的控件宽度和高度
        rlHeight = relativelayout.getHeight();
        rlWidth = relativelayout.getWidth();
    }


}
