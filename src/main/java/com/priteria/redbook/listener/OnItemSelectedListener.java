package com.priteria.redbook.listener;

import com.priteria.redbook.beans.LocalPicBean;

/**
 * 本地图库条目选择回调接口
 */
public interface OnItemSelectedListener<T>{
	/**
	 * 点击某个图片
	 */
	void onImageSelectedClick(LocalPicBean beans);
	/**
	 * 设置visibility
	 */
	void onImageSelectedSet(LocalPicBean bean, int position);
	/**
	 * 接口处理完成 下一步
	 */
	void onImageSelectedNext();
	/**
	 * 点击取消放下置顶的图片
	 */
	void onImageSelectedCancle();

}
