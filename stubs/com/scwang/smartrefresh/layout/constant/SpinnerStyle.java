// Stand-in for the SmartRefreshLayout library 1.x (com.scwang.smartrefresh.layout, not served in the API called): only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header or footer moves while pulled. Translate: it slides in together with the content.
 */
public enum SpinnerStyle {
    Translate
}
