// Replacement for the okdownload library (not served by any registry): HTTP downloads through
// OkHttp that resume with Range, tasks kept in SQLite, callbacks on the main thread.
package com.duff.download.okdownload;

public class DownloadConfiguration {
    private static DownloadConfiguration sConfiguration;

    final String dbName;
    final boolean debug;
    final String tag;

    private DownloadConfiguration(Builder builder) {
        dbName = builder.dbName;
        debug = builder.debug;
        tag = builder.tag;
    }

    /**
     * DownloadManager.instance is rebuilt on the configuration set here.
     */
    public static void init(Builder builder) {
        sConfiguration = new DownloadConfiguration(builder);
    }

    static DownloadConfiguration get() {
        return sConfiguration;
    }

    public static class Builder {
        private String dbName;
        private boolean debug;
        private String tag;

        public Builder dbName(String dbName) {
            this.dbName = dbName;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }
    }
}
