package com.pelmelin.model;

/**
 * 时尚志个人中心
 */
public class FashionCenterData extends FashionCenter {

}
