/*
 * Serializable holder for an app configuration record: an app name, working and crash flags, a
 * tips block, a list of version strings and a list of per-page crash entries. The two nested beans
 * are Serializable too, so the whole object can be serialized together. Every field is read and
 * written through plain getters and setters, with no checks or defaults.
 */
package com.norralia.leifeng2.bean.home;

import java.io.Serializable;
import java.util.List;

public class AppJsonBean implements Serializable {

    private String appName;
    /**
     * The getter and setter keep the doubled "Is" prefix, isIsWorking and setIsWorking.
     */
    private boolean isWorking;
    private boolean crash;
    private TipsBean tips;
    /**
     * Versions are kept as strings, so any comparison of them is left to the caller.
     */
    private List<String> version;
    private List<NeedCrashPagesBean> needCrashPages;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean isIsWorking() {
        return isWorking;
    }

    public void setIsWorking(boolean isWorking) {
        this.isWorking = isWorking;
    }

    public boolean isCrash() {
        return crash;
    }

    public void setCrash(boolean crash) {
        this.crash = crash;
    }

    public TipsBean getTips() {
        return tips;
    }

    public void setTips(TipsBean tips) {
        this.tips = tips;
    }

    public List<String> getVersion() {
        return version;
    }

    public void setVersion(List<String> version) {
        this.version = version;
    }

    public List<NeedCrashPagesBean> getNeedCrashPages() {
        return needCrashPages;
    }

    public void setNeedCrashPages(List<NeedCrashPagesBean> needCrashPages) {
        this.needCrashPages = needCrashPages;
    }

    /**
     * Holds whether a tip should be shown and the tip's text.
     */
    public static class TipsBean implements Serializable {

        private boolean isNeedTips;
        private String content;

        public boolean isIsNeedTips() {
            return isNeedTips;
        }

        public void setIsNeedTips(boolean isNeedTips) {
            this.isNeedTips = isNeedTips;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Holds a page name and that page's own crash flag.
     */
    public static class NeedCrashPagesBean implements Serializable {

        private String page;
        private boolean isNeedCrash;

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public boolean isIsNeedCrash() {
            return isNeedCrash;
        }

        public void setIsNeedCrash(boolean isNeedCrash) {
            this.isNeedCrash = isNeedCrash;
        }
    }
}
