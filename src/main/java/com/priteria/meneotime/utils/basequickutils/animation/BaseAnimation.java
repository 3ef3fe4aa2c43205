package com.priteria.meneotime.utils.basequickutils.animation;

import android.animation.Animator;
import android.view.View;

/**
 * 动画工具类
 *
 */
public interface BaseAnimation {
    /**
     * 动画的显示
     *
     * @param view
     * @return
     */
    Animator[] getAnimators(View view);


}
