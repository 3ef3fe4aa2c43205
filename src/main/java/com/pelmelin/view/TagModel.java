package com.pelmelin.view;

/**
 * describe:衣服详情标签属性
 */
public class TagModel {
    /**
     * Plain data holder for one tag; fields are public and unchecked.
     */
    public float x;//x轴
    public float y;//y轴
    public String text;//内容
    public boolean direction;//方向 true表示右  反之左
}
