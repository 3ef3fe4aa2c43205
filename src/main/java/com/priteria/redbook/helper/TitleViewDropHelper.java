/*
 * Turns a view in the centre of a TitleBarView into a toggle whose arrow image shows whether a
 * drop-down is open. The configuration methods store resource ids and the listener. setup() then
 * installs the view, draws the arrow for the starting state, notifies the listener once and
 * returns the named TextView if one is set. Each click then flips mCurrentStyle and reports the
 * new state as onViewDown or onViewBack.
 */
package com.priteria.redbook.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priteria.redbook.view.TitleBarView;

public class TitleViewDropHelper implements View.OnClickListener {
    private final String TAG = getClass().getSimpleName();
    private final int OPEN = 111;
    private final int CLOSE = 222;
    private TitleBarView mTitleBarView;
    private View mView;
    private LayoutInflater mInflater;
    private int mArrowId;
    private ImageView mImageView;
    private int mOpenArrowImageId;
    private int mCloseArrowImageId;
    private int mTextViewId;
    /**
     * True means open: the close-arrow image is shown and onViewDown was the last callback sent.
     */
    private boolean mCurrentStyle;
    private OnTitleDropDownLostener mOnTitleDropDownLostener;

    /**
     * 实例化时候根据布局资源id进行实例化view
     * @param title
     * @param resId 布局
     * @param arrowId
     */
    public TitleViewDropHelper(TitleBarView title, int resId, int arrowId) {
        mTitleBarView = title;
        mArrowId = arrowId;
        if (title != null) {
            mInflater = LayoutInflater.from(title.getContext());
            // Inflated without a parent. With a null title, mView stays null and setup() installs
            // nothing.
            mView = mInflater.inflate(resId, null);
        }
    }

    /**
     * 已经有 View 了
     * @param title
     * @param view
     * @param arrowId
     */
    public TitleViewDropHelper(TitleBarView title, View view, int arrowId) {
        mTitleBarView = title;
        mView = view;
        mArrowId = arrowId;
    }

    public TitleViewDropHelper setImage(int open, int close) {
        // While closed the view shows the open image, and while open it shows the close image;
        // both must be set before setup() or clicks draw resource id 0.
        mOpenArrowImageId = open;
        mCloseArrowImageId = close;
        return this;
    }

    public void setDefaultOpen(boolean open) {
        mCurrentStyle = open;
    }

    public TitleViewDropHelper setTextView(int resid) {
        mTextViewId = resid;
        return this;
    }

    /**
     * 设置完TitleViewDropHelper的图片资源之后才可以进行操作
     * 返回view中包含的TextView
     *
     * @return
     */
    public TextView setup() {
        // The title bar, the view and a non-zero arrow id are all required, or nothing is wired
        // and null is returned. The listener must already be set for the initial onViewDown or
        // onViewBack to be delivered.
        if (mTitleBarView != null && mView != null && mArrowId != 0) {
            mView.setOnClickListener(this);
            mTitleBarView.setCenterCustomView(mView);
            mImageView = (ImageView) mView.findViewById(mArrowId);
            if (mCurrentStyle) {
                mImageView.setImageResource(mCloseArrowImageId);
                if (mOnTitleDropDownLostener != null) {
                    mOnTitleDropDownLostener.onViewDown();
                }
            } else {
                mImageView.setImageResource(mOpenArrowImageId);
                if (mOnTitleDropDownLostener != null) {
                    mOnTitleDropDownLostener.onViewBack();
                }
            }
            if (mTextViewId != 0) {
                // Returns the TextView found inside the installed view; with no text id set, the
                // method returns null.
                return (TextView) mView.findViewById(mTextViewId);
            }
        }
        return null;
    }

    public void dismiss() {
        if (mView != null) {
            // performClick runs onClick, which flips the state whichever way it stands; from open
            // it closes and calls onViewBack.
            mView.performClick();
        }
    }

    public TitleViewDropHelper setOnTitleDropDownLostener(OnTitleDropDownLostener otddl) {
        this.mOnTitleDropDownLostener = otddl;
        return this;
    }

    @Override
    public void onClick(View view) {
        // This listener is attached only in setup(), which has already looked up mImageView.
        if (mCurrentStyle) {
            mImageView.setImageResource(mOpenArrowImageId);
            if (mOnTitleDropDownLostener != null) {
                mOnTitleDropDownLostener.onViewBack();
            }
            mCurrentStyle = false;
        } else {
            mCurrentStyle = true;
            mImageView.setImageResource(mCloseArrowImageId);
            if (mOnTitleDropDownLostener != null) {
                mOnTitleDropDownLostener.onViewDown();
            }
            mCurrentStyle = true;
        }
    }

    public TitleBarView getTitleBarView() {
        return mTitleBarView;
    }

    //region 对外公开的内部接口
    public interface OnTitleDropDownLostener {

        void onViewDown();

        void onViewBack();
    }
    //endregion

}
