/*
 * Server endpoint URLs built by joining host, port and path. Both search URLs share the same
 * domain prefix.
 */
package com.priteria.redbook.constant;

public class Constants {
    public static final String URL_MAIN = "http://" + "192.168.1.15";
    public static final String URL_DOMAIN = URL_MAIN + ":50001/";
    //hotsearch/getAll
    public static final String URL_POST_HOT_SEARCH_REGISTER = URL_DOMAIN + "hotsearch/getAll";
    public static final String URL_POST_GOODS_SEARCH_REGISTER = URL_DOMAIN + "goods/search";
}
