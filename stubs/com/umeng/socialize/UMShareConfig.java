// Stand-in for the UMeng share library (not served in the API called): only the members this app calls.
package com.umeng.socialize;

public class UMShareConfig {

    private boolean openShareEditActivity;
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isOpenShareEditActivity(boolean open) {
        this.openShareEditActivity = open;
        return this;
    }

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
        return this;
    }
}
