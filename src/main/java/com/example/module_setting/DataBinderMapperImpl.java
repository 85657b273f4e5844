package com.example.module_setting;

/**
 * This module binds no layout: its lookups are lib_base's, which answer "not ours".
 */
public class DataBinderMapperImpl extends com.example.lib_base.DataBinderMapperImpl {
}
