package com.pelmelin.utils;

/**
 * Description:日志管理
 */

public class YLog {
    //错误
    public static void error(String message) {
    }
}
