package com.dallevex.xlog;

public final class R {
    private R() {}
}
