package com.example.module_hp_ppt_mu_ban.utils;

import org.json.JSONArray;

/**
 * PPT_DATA lives only as long as the process, so readers must handle null.
 */
public class Util {
    /**
     * Remote JSON index of the templates, on the same CDN as the news index; the path segments are
     * percent-encoded.
     */
    public static String PPT_DATA_URL = "http://cdn.example/APP%E8%B5%84%E6%BA%90/PPT%E6%A8%A1%E6%9D%BF/PPT%E6%A8%A1%E6%9D%BF.json";
    /**
     * The template index once the templates tab has downloaded it; null before.
     */
    public static JSONArray PPT_DATA;
}
