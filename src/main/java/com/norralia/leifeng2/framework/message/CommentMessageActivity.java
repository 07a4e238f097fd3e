/*
 * Hosts a tabbed screen with one tab, which holds a CommentMessageFragment constructed with 5. On
 * setup it sets the title and sends a commentRead request.
 */
package com.norralia.leifeng2.framework.message;

import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengMagicTabActivity;
import com.norralia.leifeng2.framework.message.fragment.CommentMessageFragment;
import com.norralia.nation.net.RequestHelper;

public class CommentMessageActivity extends LeifengMagicTabActivity {
    @Override
    protected void addFragments() {
        list.add(new CommentMessageFragment(5));
    }

    @Override
    protected void addTitles() {
        titles.add("图文");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_foucs;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitleWithBackAndMiddle(R.drawable.backwhite,"评论消息");
        // The success callback is empty, so nothing on screen depends on this request's response.
        RequestHelper.commentRead(new BeanCallback<Object>() {
            @Override
            protected void _onSuccess(Object data) {

            }
        });
    }
}
