package org.cocos2d.webgl;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int done = 0x7f12020e;
        public static final int go = 0x7f120262;
        public static final int next = 0x7f12046c;
        public static final int search = 0x7f1205a8;
        public static final int send = 0x7f1205b2;

        public static final int app_name = 0x7f120045;

        private string() {
        }
    }

    public static final class drawable {
        public static final int loading = 0x7f080a62;
        public static final int anim = 0x7f080072;

        private drawable() {
        }
    }
}
