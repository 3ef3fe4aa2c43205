/*
 * Handles the camera page's close, flash and flip buttons by passing them on to CustomCamera.
 */
package com.pelmelin.fragment;

import butterknife.OnClick;

import com.priteria.meneotime.R;
import com.priteria.redbook.view.CustomCamera;
import com.pelmelin.annotation.BindLayout;

/**
 * 功能: 发布动态 - 拍照 (the camera page of CreateFashionActivity)
 */
@BindLayout(layoutId = R.layout.y_fragment_fashioncamera)
public class FashionCameraFragment extends BaseFragment {

    CustomCamera cameraView;

    @Override
    protected void onInitView() {
        // Found in mRootView by hand rather than bound, so it must be set before any button click
        // reaches it.
        cameraView = (CustomCamera) mRootView.findViewById(R.id.camera_preview);
    }

    @OnClick(R.id.camera_close)
    void onClose() {
        // Closes the whole hosting activity, not only this page.
        getActivity().finish();
    }

    @OnClick(R.id.camera_flash)
    void onFlash() {
        cameraView.switchFlashMode();
    }

    @OnClick(R.id.camera_flip)
    void onFlip() {
        cameraView.switchCamera();
    }
}
