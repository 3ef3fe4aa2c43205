/*
 * ViewPager page transformer that enlarges pages near the center to at most 1.2 times and nudges
 * side pages horizontally. Pages outside the -1..1 range go back to natural scale.
 */
package com.priteria.meneotime.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * desc: 页面切换时的缩放动画实现类
 */

public class CardTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 1.2f;
    @Override
    public void transformPage(View page, float position) {
        if (position >= -1f && position <= 1f) {
            // Grows linearly from 1.0 at the edges to 1.2 at the center. For example, position 0.5
            // gives 1 + 0.5 × 0.2 = 1.1, and the page then shifts by -2.2.
            float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
            page.setScaleX(scaleFactor);
            /**如果viewPage左右都有页面的话,为了使当前页面和左右页面在放大缩小后不重叠，这里手动修正一下位移
             * 由于放大缩小是对称的，index-1页面的在右侧变大，所以Index页面的位移为值的两被，再乘2就是Index页面在当前位置向右偏移
             * 的一个放大宽度的值
             */
            if (position > 0) {
                page.setTranslationX( -scaleFactor * 2);
            }else if(position < 0){
                page.setTranslationX( scaleFactor * 2);
            }
            page.setScaleY(scaleFactor);
        }else {
            // Out-of-range pages reset only their scale, so their translation keeps its last
            // value.
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
    }
}
