package com.pelmelin.model;

/**
 *     时尚志个人中心
 */
public class FashionCenterAction extends FashionCenter {

}
