package com.talletia.pay.main;

/**
 * 自动生成.用来判断debug版本
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
