/*
 * Declares its own OnHeadActionListener with only onNoteClick, which hides FashionCenter's
 * three-method interface.
 */
package com.pelmelin.model;

/**
 * 时尚志个人中心
 *
 */
public class FashionCenterOtherAction extends FashionCenter {

    /**
     * 个人资料的回调
     */
    public interface OnHeadActionListener {

        void onNoteClick();

    }

}
