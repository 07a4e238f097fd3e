// Stand-in for the UMeng share library (not served in the API called): only the members this app calls.
package com.umeng.socialize;

public class Config {

    /**
     * 是否打印分享库的调试日志
     */
    public static boolean DEBUG = false;
}
