/*
 * Shows the activity_result layout with a title bar carrying a back icon and the title 审阅结果. It
 * opts out of the event bus, so its event handler is left empty.
 */
package com.norralia.leifeng2.framework.mine;

import com.norralia.leifeng2.R;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;

public class ResultActivity extends LeifengActivity {

	@Override
	protected int getContentViewId() {
		return R.layout.activity_result;
	}
	
	@Override
	protected void initViewsAndEvents() {
		initTitleWithBackAndMiddle(R.drawable.backwhite, "审阅结果");
	}
	
	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	public void onEventComming(EventCenter eventCenter) {

	}
}
