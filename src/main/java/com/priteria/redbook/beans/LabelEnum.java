package com.priteria.redbook.beans;

public enum  LabelEnum {
    NAME,//名字
    PRICE,//价格
    ADDRESS//地址
}
