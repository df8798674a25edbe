package com.evteno.wjcq.tt.p1;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
