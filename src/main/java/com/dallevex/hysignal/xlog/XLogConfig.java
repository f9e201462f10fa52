/*
 * Immutable log settings that XLogClient.init() reads field by field, built through a Builder
 * whose setters store values unchecked; validation happens only in XLogClient.isConfigValid.
 */
package com.dallevex.hysignal.xlog;

public class XLogConfig {
    final boolean consoleLog;
    final int level;
    final int mode;
    final String cachePath;
    final String logDir;
    final String namePrefix;
    final long maxFileSize;
    final int maxFileCount;

    private XLogConfig(Builder builder) {
        consoleLog = builder.consoleLog;
        level = builder.level;
        mode = builder.mode;
        cachePath = builder.cachePath;
        logDir = builder.logDir;
        namePrefix = builder.namePrefix;
        maxFileCount = builder.maxFileCount;
        maxFileSize = builder.maxFileSize;
    }

    public static class Builder {
        /**
         * Defaults are level 0 (verbose), mode 0 (async), non-null strings that pass the null
         * checks on logDir and namePrefix, and zero file size and count, which the non-negative
         * checks also accept. A setter given null, a negative number or an out-of-range level or
         * mode makes init() reject the config.
         */
        boolean consoleLog = false;
        int level = 0;
        int mode = 0;
        String cachePath = "";
        String logDir = "";
        String namePrefix = "";
        long maxFileSize = 0L;
        int maxFileCount = 0;

        public Builder setConsoleLog(boolean consoleLog) {
            this.consoleLog = consoleLog;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setCachePath(String cachePath) {
            this.cachePath = cachePath;
            return this;
        }

        public Builder setLogDir(String logDir) {
            this.logDir = logDir;
            return this;
        }

        public Builder setNamePrefix(String namePrefix) {
            this.namePrefix = namePrefix;
            return this;
        }

        public Builder setMaxFileSize(long maxFileSize) {
            this.maxFileSize = maxFileSize;
            return this;
        }

        public Builder setMaxFileCount(int maxFileCount) {
            this.maxFileCount = maxFileCount;
            return this;
        }

        public XLogConfig build() {
            return new XLogConfig(this);
        }
    }
}
