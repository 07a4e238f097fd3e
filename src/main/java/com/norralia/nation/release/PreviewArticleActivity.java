/*
 * Shows a read-only preview of an article built from the html and title extras. From the preview
 * the user can open a template panel, toggle public status, choose a text and image alignment, and
 * edit comment and like settings. The template list comes from a server request started in
 * initViewsAndEvents. The tabbed panel is built lazily on the first imgAdd tap, and only if that
 * list has arrived. Settings make a round trip through REQUEST_CODE_SET and update allow_comment
 * and allow_zan. The right button then hands title, status and both flags to the cover screen.
 */
package com.norralia.nation.release;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.android.lib.util.LogUtils;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.release.ContentDescBean;
import com.norralia.leifeng2.bean.release.TemplateListBean;
import com.norralia.leifeng2.framework.release.fragment.TemplateFragment;
import com.norralia.leifeng2.ui.ChooseAlginDialog;
import com.norralia.leifeng2.ui.ColorFlipPagerTitleView;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;
import com.cysalin.library.wmview.WMTextEditor;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class PreviewArticleActivity extends LeifengActivity {
    /**
     * Displays the html extra; it is put into a preview mode before the content is loaded.
     */
    private WMTextEditor showEditText;
    private EditText editTitle;
    private ArrayList<ContentDescBean> mDatas;
    private ScrollView scrollView;
    @BindView(R.id.llSettings)
    LinearLayout llSettings;
    @BindView(com.android.lib.R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.imgAdd)
    ImageView imgAdd;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.templateView)
    LinearLayout templateView;
    public static String template_id;
    private TabPageAdapter tabAdapter;
    /**
     * Set only by a successful template request and null until then, so the panel cannot be built
     * before the response arrives.
     */
    private List<TemplateListBean> templateListBeanList;
    @BindView(R.id.tvGongkai)
    TextView tvGongkai;
    @BindView(R.id.imgGongkai)
    ImageView imgGongkai;
    @BindView(R.id.imgZiShang)
    ImageView imgZiShang;
    @BindView(R.id.tvZiShang)
    TextView tvZiShang;
    @BindView(R.id.llZiShang)
    LinearLayout llZiShang;
    @BindView(R.id.llGongKai)
    LinearLayout llGongKai;
    @BindView(R.id.llNoGongKai)
    LinearLayout llNoGongKai;
    @BindView(R.id.llBottom)
    View llBottom;
    private ChooseAlginDialog chooseAlginDialog;
    /**
     * Written by setAlign; "1" selects the first label and icon, and any other value selects the
     * second.
     */
    private String align = "1";
    /**
     * Starts at 1; llGongKai switches it between 0 and 1, and llNoGongKai forces it to 0.
     */
    private int status = 1;
    private String article_id;
    private String title;
    private String html;
    private String author;
    private String adviser;
    private String allow_comment = "1"; //是否允许评论 0 不允许 1 允许
    private String allow_zan = "1"; //是否点赞 0 不允许 1 允许
    /**
     * Matched in onActivityResult to recognise the settings screen's reply.
     */
    private static final int REQUEST_CODE_SET = 3000;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The keys must match the ones the launching screen puts in the extras.
        html = extras.getString("html_text");
        title = extras.getString("title");
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_preview_article;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        showEditText = (WMTextEditor) findViewById(R.id.WMEditText);
        scrollView = (ScrollView) findViewById(com.android.lib.R.id.scrollView);
        editTitle = (EditText) findViewById(R.id.editTitle);
        // The title is shown only: disabled and unfocusable, so it cannot be edited.
        editTitle.setEnabled(false);
        editTitle.setFocusable(false);
        showEditText.setEditorType(-1);
        showEditText.fromHtml(html);
        editTitle.setText(title);
        $(R.id.left_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Values are read at click time, so the latest toggles and the returned settings are the
        // ones passed on.
        $(R.id.right_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putInt("status", status);
                bundle.putString("allow_comment", allow_comment);
                bundle.putString("allow_zan", allow_zan);
                UIHelper.showSetCoverActivity(mContext, bundle);
            }
        });

        // Posting waits until layout has run, so the scroll to the top happens after the html
        // content has its size.
        scrollView.post(() -> scrollView.fullScroll(ScrollView.FOCUS_UP));
        // Asynchronous; a user who taps imgAdd before the reply arrives gets an empty panel.
        getTemplate();
    }

    private void getTemplate() {
        // Only success is handled; on failure the list stays null and no tabs are ever built.
        RequestHelper.articleTemplate(App.getInstance().getToken(), new BeanCallback<List<TemplateListBean>>() {
            @Override
            protected void _onSuccess(List<TemplateListBean> result) {
                templateListBeanList = result;
            }
        });
    }

    @MyOnClick(R.id.imgAdd)
    public void openTemplateView(View view) {
        // If the templates have not loaded, setTabWithViewPager returns without creating the
        // adapter, so a later tap tries again.
        if (tabAdapter == null) {
            setTabWithViewPager();
        }
        templateView.setVisibility(View.VISIBLE);
        Animation bottomInAnimation = AnimationUtils.loadAnimation(mContext, com.android.lib.R.anim.bottom_in);
        templateView.startAnimation(bottomInAnimation);
    }

    @MyOnClick(R.id.tvSearch)
    public void closeTemplateView(View view) {
        // The panel stays visible while it slides out and is hidden in onAnimationEnd; hiding it
        // first would cut the animation short.
        templateView.setVisibility(View.VISIBLE);
        Animation bottomInAnimation = AnimationUtils.loadAnimation(mContext, com.android.lib.R.anim.bottom_out);
        bottomInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                templateView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        templateView.startAnimation(bottomInAnimation);
    }

    private void setTabWithViewPager() {
        if (templateListBeanList == null) {
            return;
        }
        final List<String> titles = new ArrayList<>();
        final List<android.support.v4.app.Fragment> fragments = new ArrayList<>();
        // Titles and fragments are added at the same index, so tab i shows template i; for
        // example, three beans give three tabs.
        for (int i = 0; i < templateListBeanList.size(); i++) {
            titles.add(templateListBeanList.get(i).getName());
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", templateListBeanList.get(i));
            fragments.add(TemplateFragment.newInstance(bundle));
        }

        // Guards against a second adapter; openTemplateView already calls this only while the
        // adapter is null.
        if (tabAdapter == null) {
            tabAdapter = new TabPageAdapter(getSupportFragmentManager(), titles, fragments);
        }
        viewPager.setAdapter(tabAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The list is a final local that is never null, so the count always equals the
                // number of templates.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FE4F2B"));
                simplePagerTitleView.setTextSize(15);
                // A tap on a title moves the pager; ViewPagerHelper.bind below handles the other
                // direction, from pager to indicator.
                simplePagerTitleView.setOnClickListener(v -> {
                    viewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setYOffset(UIUtil.dip2px(context, 43));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FE4F2B"));
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        viewPager.setCurrentItem(0);
        // Setting the limit to the page count keeps every template fragment alive; with 4
        // templates the limit is 4.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Bound after the navigator is set, so page scrolls move the indicator line and title
        // colours.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @MyOnClick(R.id.llGongKai)
    public void llGongKai(View view) {
        // The row's selected state is the toggle: the first tap sets status 0 and selects the row,
        // and the second sets status 1 and deselects it.
        if (!view.isSelected()) {
            status = 0;
            view.setSelected(true);
            tvGongkai.setText("不公开");
            imgGongkai.setImageDrawable(getResources().getDrawable(R.drawable.bugongkai));
        } else {
            status = 1;
            view.setSelected(false);
            tvGongkai.setText("公开");
            imgGongkai.setImageDrawable(getResources().getDrawable(R.drawable.gongkai));
        }
    }

    @MyOnClick(R.id.llNoGongKai)
    public void llNoGongKai(View view) {
        // Only changes status; the llGongKai selection, label and icon stay as they were.
        status = 0;
    }

    @MyOnClick(R.id.llSettings)
    public void settings(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("allow_comment",allow_comment);
        bundle.putString("allow_zan",allow_zan);
        // Current flags are passed in so the settings screen starts from them; its reply arrives
        // in onActivityResult.
        UIHelper.showArticleSettingActivity(PreviewArticleActivity.this, REQUEST_CODE_SET, bundle);
    }

    @MyOnClick(R.id.llZiShang)
    public void chooseAlign(View view) {
        if (chooseAlginDialog == null) {
            // The dialog is created once and reused on later taps.
            chooseAlginDialog = DialogHelper.showChooseAlignDialog(mContext);
        }
        chooseAlginDialog.showDialog();
    }

    public void setAlign(String i) {
        align = i;
        // The check is "1".equals(i), so a null argument takes the non-"1" label and icon.
        tvZiShang.setText("1".equals(i) ? "字下图上" : "字上图下");
        imgZiShang.setImageDrawable(getResources().getDrawable("1".equals(i) ? R.drawable.zixiatushang : R.drawable.zishangtuxia));
    }

    /**
     * Pages are fixed at construction; both lists are indexed in parallel by position.
     */
    public class TabPageAdapter extends FragmentPagerAdapter {
        //标题，填充页面
        private List<android.support.v4.app.Fragment> list;
        private List<String> titles;

        public TabPageAdapter(FragmentManager fm, List<String> titles, List<android.support.v4.app.Fragment> list) {
            super(fm);
            this.list = list;
            this.titles = titles;
        }


        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves both flags unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SET) {
                // Both flags are replaced; a missing extra gives null, which is then sent on by
                // the right button.
                allow_comment = data.getStringExtra("allow_comment");
                allow_zan = data.getStringExtra("allow_zan");
                LogUtils.d("allow_zan====>"+allow_zan);
                LogUtils.d("allow_comment====>"+allow_comment);
            }
        }
    }
}
