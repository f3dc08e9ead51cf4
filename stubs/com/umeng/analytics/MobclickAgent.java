// Stand-in for the Umeng analytics SDK's MobclickAgent (not on Maven Central): no page
// statistics are collected, so setting the collection mode does nothing.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
