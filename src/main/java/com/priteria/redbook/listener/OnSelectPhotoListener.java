package com.priteria.redbook.listener;

/**
 * 本地图库选择图片回调接口
 */
public interface OnSelectPhotoListener<T>{
	/**
	 * 点击“下一步”：开始裁剪
	 */
	void onSelectPhotoNextBegin();
	/**
	 * 点击“下一步”：结束裁剪 
	 */
	void onSelectPhotoNextEnd();
}
