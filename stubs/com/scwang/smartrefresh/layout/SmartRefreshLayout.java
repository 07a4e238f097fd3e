// Stand-in for the SmartRefreshLayout library 1.x (com.scwang.smartrefresh.layout, not served in the API called): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view (the first child that is neither header nor footer). A header child
 * (a RefreshHeader) and a footer child (a RefreshFooter) may be given in the layout; when not,
 * a ClassicsHeader and a ClassicsFooter are added.
 * <p>
 * Pulling down while the content is at its top shows the header; released past the header's
 * height it starts a refresh, which calls the refresh listener. Pulling up while the content is
 * at its end does the same with the footer and the load-more listener. autoRefresh and
 * autoLoadMore start them from code. The header or footer stays open until finishRefresh or
 * finishLoadMore. After finishLoadMoreWithNoMoreData a pull up only shows "no more data", until
 * the next refresh starts.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_DURATION = 250;
    private static final int FINISH_SHOW_DURATION = 200;

    private View mContent;
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private RefreshState mState = RefreshState.None;
    /**
     * Offset of the content: positive while the header shows, negative while the footer shows.
     */
    private int mSpinner = 0;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private float mDownX, mDownY, mDragStartY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mRefreshHeader == null) {
            ClassicsHeader header = new ClassicsHeader(getContext());
            addView(header, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mRefreshHeader = header;
        }
        if (mRefreshFooter == null) {
            ClassicsFooter footer = new ClassicsFooter(getContext());
            addView(footer, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mRefreshFooter = footer;
        }
    }

    // ------------------------------ layout ------------------------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (child == mContent) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                contentWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                contentHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                        horizontalPadding + lp.leftMargin + lp.rightMargin, lp.width);
                int childHeightSpec = lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
        setMeasuredDimension(
                resolveSize(Math.max(contentWidth + horizontalPadding, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(contentHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == mContent) {
                child.layout(childLeft, top + lp.topMargin, childLeft + w, top + lp.topMargin + h);
            } else if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                child.layout(childLeft, top - h, childLeft + w, top);
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                child.layout(childLeft, bottom, childLeft + w, bottom + h);
            }
        }
        // A refresh started before the first layout opens the header now that its height is known.
        if (mAnimator == null) {
            if (mState == RefreshState.Refreshing) {
                moveSpinner(headerHeight());
            } else if (mState == RefreshState.Loading) {
                moveSpinner(-footerHeight());
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    private int headerHeight() {
        return mRefreshHeader == null ? 0 : mRefreshHeader.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return mRefreshFooter == null ? 0 : mRefreshFooter.getView().getMeasuredHeight();
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        if (mContent != null) mContent.setTranslationY(spinner);
        if (mRefreshHeader != null) mRefreshHeader.getView().setTranslationY(spinner);
        if (mRefreshFooter != null) mRefreshFooter.getView().setTranslationY(spinner);
    }

    private void animSpinner(int to, final Runnable onEnd) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(animation -> moveSpinner((Integer) animation.getAnimatedValue()));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator = null;
                if (!canceled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        mAnimator.start();
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) return;
        mState = state;
        if (mRefreshHeader != null) mRefreshHeader.onStateChanged(this, old, state);
        if (mRefreshFooter != null) mRefreshFooter.onStateChanged(this, old, state);
    }

    // ------------------------------ touch ------------------------------

    /**
     * Whether a view under the point (in v's coordinates) can still scroll in the direction
     * (negative: towards its top).
     */
    private static boolean canScroll(View v, int direction, float x, float y) {
        if (v.getVisibility() != VISIBLE) return false;
        if (v.canScrollVertically(direction)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (!isEnabled() || mContent == null) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mDragging = false;
                super.dispatchTouchEvent(e);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - mDownY;
                float dx = e.getX() - mDownX;
                if (!mDragging && mState == RefreshState.None
                        && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    float cx = mDownX - mContent.getLeft();
                    float cy = mDownY - mContent.getTop();
                    if (dy > 0 && mEnableRefresh && !canScroll(mContent, -1, cx, cy)) {
                        mDragging = true;
                        setState(RefreshState.PullDownToRefresh);
                    } else if (dy < 0 && mEnableLoadMore && !canScroll(mContent, 1, cx, cy)) {
                        mDragging = true;
                        setState(RefreshState.PullUpToLoad);
                    }
                    if (mDragging) {
                        mDragStartY = e.getY();
                        if (mAnimator != null) mAnimator.cancel();
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mDragging) {
                    onDrag(e.getY() - mDragStartY);
                    return true;
                }
                return super.dispatchTouchEvent(e);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                    return true;
                }
                return super.dispatchTouchEvent(e);
            default:
                return super.dispatchTouchEvent(e);
        }
    }

    private void onDrag(float distance) {
        int max = Math.max(getHeight(), 1);
        if (mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh) {
            int spinner = (int) Math.min(Math.max(0, distance * DRAG_RATE), max);
            moveSpinner(spinner);
            int header = headerHeight();
            setState(header > 0 && spinner >= header ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (mState == RefreshState.PullUpToLoad || mState == RefreshState.ReleaseToLoad) {
            int spinner = (int) Math.max(Math.min(0, distance * DRAG_RATE), -max);
            moveSpinner(spinner);
            int footer = footerHeight();
            setState(!mNoMoreData && footer > 0 && -spinner >= footer ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            animSpinner(0, () -> setState(RefreshState.None));
        }
    }

    // ------------------------------ refresh and load more ------------------------------

    private void startRefresh() {
        mNoMoreData = false;
        if (mRefreshFooter != null) mRefreshFooter.setNoMoreData(false);
        setState(RefreshState.Refreshing);
        animSpinner(headerHeight(), null);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh(1000);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animSpinner(-footerHeight(), null);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore(1000);
        }
    }

    /**
     * Opens the header and calls the refresh listener, once the layout is attached and idle.
     * Returns false when refresh is disabled or something else is running.
     */
    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != RefreshState.None) return false;
        post(() -> {
            if (mEnableRefresh && mState == RefreshState.None && !mDragging) {
                startRefresh();
            }
        });
        return true;
    }

    /**
     * Opens the footer and calls the load-more listener, like autoRefresh.
     */
    @Override
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mState != RefreshState.None) return false;
        post(() -> {
            if (mEnableLoadMore && !mNoMoreData && mState == RefreshState.None && !mDragging) {
                startLoadMore();
            }
        });
        return true;
    }

    /**
     * After the delay (ms) the header shows "finished" briefly and closes.
     */
    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            if (mState != RefreshState.Refreshing) return;
            setState(RefreshState.RefreshFinish);
            // The header shows its finished state for a fixed 200 ms here; the library instead
            // asks the header's onFinish for how long to show it, so a header's own finish
            // duration has no effect in this stub.
            postDelayed(() -> {
                if (mState != RefreshState.RefreshFinish) return;
                animSpinner(0, () -> setState(RefreshState.None));
            }, FINISH_SHOW_DURATION);
        }, Math.max(0, delayed));
        return this;
    }

    /**
     * After the delay (ms) the footer shows "finished" briefly and closes.
     */
    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> {
            if (mState != RefreshState.Loading) return;
            setState(RefreshState.LoadFinish);
            // The footer's finished state likewise lasts a fixed 200 ms rather than the value
            // returned by the footer's onFinish.
            postDelayed(() -> {
                if (mState != RefreshState.LoadFinish) return;
                animSpinner(0, () -> setState(RefreshState.None));
            }, FINISH_SHOW_DURATION);
        }, Math.max(0, delayed));
        return this;
    }

    /**
     * Ends a running load-more at once and marks that there is no more data: pulls up then only
     * show it, and start nothing, until the next refresh.
     */
    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        if (mRefreshFooter != null) mRefreshFooter.setNoMoreData(true);
        if (mState == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            animSpinner(0, () -> setState(RefreshState.None));
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    @Override
    public RefreshFooter getRefreshFooter() {
        return mRefreshFooter;
    }
}
