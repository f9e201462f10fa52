package com.dallevex.mtp.hyns.stat;

public final class R {

    private R() {}

    public static final class string {
        public static final int app_name = 0x7f120045;

        private string() {}
    }
}
