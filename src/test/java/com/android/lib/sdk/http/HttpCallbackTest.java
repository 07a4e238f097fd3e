/*
 * Tests how HttpCallback turns a response body into calls on its hooks. Each test builds an
 * anonymous callback whose hooks append to results or failures, and calls onSuccess directly with
 * a JSON string, so no network is involved. With the ResultTest wrapper, ok true hands the parsed
 * res to _onSuccess, while ok false sends the message to _onFail and to a toast. A String type
 * receives the body untouched, and TestHttpCallback parses only res.
 */
package com.android.lib.sdk.http;

import com.android.lib.sdk.http.bean.ResultTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class HttpCallbackTest {
    /**
     * Smallest type for res to be parsed into; only name is checked.
     */
    static class Item {
        String name;
    }

    final List<Object> results = new ArrayList<>();
    final List<String> failures = new ArrayList<>();

    @Test
    public void okResultDeliversParsedRes() {
        new HttpCallback<ResultTest<Item>, Item>() {
            @Override
            protected void _onSuccess(Item response) {
                results.add(response);
            }
        }.onSuccess("{\"ok\":true,\"res\":{\"name\":\"雷锋\"},\"message\":\"\"}");
        assertEquals("雷锋", ((Item) results.get(0)).name);
    }

    @Test
    public void failedResultGoesToFailWithItsMessage() {
        new HttpCallback<ResultTest<Item>, Item>() {
            @Override
            protected void _onSuccess(Item response) {
                results.add(response);
            }

            @Override
            protected void _onFail(String msg) {
                failures.add(msg);
            }
        }.onSuccess("{\"ok\":false,\"message\":\"密码错误\"}");
        assertEquals(0, results.size());
        assertEquals("[密码错误]", failures.toString());
        // The failure message is also shown as a toast, not only passed to _onFail.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stringTypeGetsTheRawBody() {
        new HttpCallback<String, String>() {
            @Override
            protected void _onSuccess(String response) {
                results.add(response);
            }
        }.onSuccess("{\"ok\":false}");
        // Even an ok false body reaches _onSuccess here, because no wrapper is parsed for a String
        // type.
        assertEquals("{\"ok\":false}", results.get(0));
    }

    @Test
    public void testCallbackParsesOnlyRes() {
        new TestHttpCallback<Item>() {
            @Override
            protected void _onSuccess(Item response) {
                results.add(response);
            }
        }.onSuccess("{\"ok\":true,\"res\":{\"name\":\"a\"}}");
        new TestHttpCallback<Item>() {
            @Override
            protected void _onSuccess(Item response) {
                results.add(response);
            }
        }.onSuccess("{\"ok\":true}");
        assertEquals("a", ((Item) results.get(0)).name);
        // A body with no res still reaches _onSuccess, with null.
        assertNull(results.get(1));
    }
}
