package com.example.lzy;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
