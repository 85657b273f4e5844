/*
 * Holds one mutable static string giving the address of a JSON resource.
 */
package com.example.module_hp_ppt_bao_dian.utils;

public class Util {
    public static String  PPT_NEWS_URL = "http://cdn.example/APP%E8%B5%84%E6%BA%90/PPT%E6%A8%A1%E6%9D%BF/%E8%B5%84%E8%AE%AF%E5%AE%9D%E5%85%B8/%E8%B5%84%E8%AE%AF%E5%AE%9D%E5%85%B8.json";
}
