package com.quavetra.calculator;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
