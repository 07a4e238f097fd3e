/*
 * Collects feedback text, a contact phone and one to four picked images, then uploads them.
 * Tapping the add tile opens the image picker. Its result replaces mData and becomes the adapter's
 * list, so from then on a delete through the grid changes both. submit requires text and at least
 * one image, compressImg compresses each image, and feedBack sends the compressed paths once all
 * are ready. A loading dialog stays up until a failure, an error or success; on success the screen
 * posts a feedback event, finishes with RESULT_OK and deletes the compressed files.
 */
package com.norralia.leifeng2.framework.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.android.lib.ui.pic.LookBigImageNoScale;
import com.android.lib.ui.pic.imgselector.ISNav;
import com.android.lib.ui.pic.imgselector.common.Constant;
import com.android.lib.ui.pic.imgselector.config.ISListConfig;
import com.android.lib.ui.widget.FullyGridLayoutManager;
import com.android.lib.util.CompressImgUtils;
import com.android.lib.util.LogUtils;
import com.android.lib.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.util.helper.EventBusHelper;
import com.norralia.nation.net.RequestHelper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */


public class FeedbackActivity extends LeifengActivity {


    /**
     * request 图片列表code
     */
    private static final int REQUEST_LIST_CODE = 1000;
    private static final String TAG = FeedbackActivity.class.getSimpleName();
    /**
     * The phone field is filled by the view binder; the other views are looked up in
     * initViewsAndEvents.
     */
    @BindView(R.id.editPhone)
    EditText editPhone;
    private EditText editContent;
    private RecyclerView recyclerView;
    /**
     * Paths of the picked images, shown in the grid and submitted; each picker result replaces the
     * whole list.
     */
    private List<String> mData;
    private GridImageAdapter adapter;
    private TextView tvCount;

    /**
     * 压缩后的图片
     */
    private List<String> compressImgs = new ArrayList<>();


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }


    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "意见反馈");
        editContent = (EditText) $(R.id.editContent);
        recyclerView = (RecyclerView) $(R.id.recyclerView);
        tvCount = (TextView) $(R.id.tvCount);
        mData = new ArrayList<>();

        // The adapter starts with its own empty list, so before any pick the grid shows only the
        // add tile.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // Four matches the picker's maxNum below; at four images the add tile disappears.
        adapter.setSelectMax(4);
        // Opens a full-screen viewer over all picked paths, starting at the tapped position; the
        // viewer's static button flag is cleared before each launch.
        adapter.setOnItemClickListener((position, v) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("PICS", (Serializable) mData);
            bundle.putSerializable("CURRENT_ITEM", position);
            LookBigImageNoScale.isShowBtn = false;
            LookBigImageNoScale.start(mContext, bundle);
        });

        // Four columns fit every case: at most three images plus the add tile, or four images
        // without it.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows how many of 300 characters remain, e.g. 12 typed characters give
                // "288/300"; empty text shows "300/300".
                if (!TextUtils.isEmpty(s)) {
                    if (s.length() > 0) {
                        tvCount.setText(300 - s.length() + "/" + 300);
                    } else {
                        tvCount.setText("300/300");
                    }
                } else {
                    tvCount.setText("300/300");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @SuppressWarnings("WrongConstant")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results for REQUEST_LIST_CODE that carry data are handled; a cancelled pick
        // leaves the current images as they are.
        if (requestCode == REQUEST_LIST_CODE && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            for (String path : pathList) {
                Log.e("Jun", path + "\n");
            }
            // The picked list replaces the previous selection rather than adding to it.
            mData = pathList;
            if (mData != null) {
                // From here on the adapter and mData share one list object, which the delete and
                // clear paths rely on.
                adapter.setList(mData);
                adapter.notifyDataSetChanged();
            }

        }


    }

    @MyOnClick({R.id.ll_submitsuggest})
    public void submit(View view) {
        // Text is required and checked after trimming; the phone is not checked.
        if (TextUtils.isEmpty(editContent.getText().toString().trim())) {
            ToastUtils.toast(this, "请填写内容");
            return;
        }
        // At least one image is required; without one nothing is compressed or sent.
        if (mData == null || mData.isEmpty()) {
            ToastUtils.toast(this, "请选择图片");
            return;
        }
        //压缩图片
        compressImg();
    }


    //压缩图片
    private void compressImg() {
        // Emptied first so paths from an earlier failed attempt are not sent again or counted
        // toward the completion check.
        compressImgs.clear();
        // The dialog is closed by a compression failure, a failed or errored request, or
        // submitSuccess.
        showDialog();
        // Callbacks are handled on the UI thread. The upload starts when the image at the last
        // index compresses and every image has compressed, e.g. position 2 for three images. A
        // null file stops with a toast and
        // closes the dialog.
        CompressImgUtils.compressImgByJpeg(this, mData, (newFile, position) -> {
            runOnUiThread(() -> {
                if (newFile != null) {
                    compressImgs.add(newFile.getAbsolutePath());
                    if (mData.size() - 1 == position && compressImgs.size() == mData.size()) {
                        feedBack();
                    }
                } else {
                    ToastUtils.toast(mContext, "图片不可用...");
                    hideDialog();
                }
            });

        });
    }


    private void feedBack() {
        // Sends the trimmed text, the compressed file paths and the phone text as typed.
        RequestHelper.feedBack(App.getInstance().getToken(),
                editContent.getText().toString().trim(),
                compressImgs, editPhone.getText().toString(),
                new BeanCallback() {
                    @Override
                    protected void _onSuccess(Object result) {
                        // The event is posted before the screen closes.
                        EventBusHelper.postFeedbackSuccess();
                        submitSuccess();
                        //删除压缩文件
                        for (String compressImg : compressImgs) {
                            File file = new File(compressImg);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    }

                    @Override
                    protected void _onError(Exception e) {
                        // Base handling runs first, then the dialog closes so the user can submit
                        // again.
                        super._onError(e);
                        hideDialog();
                    }

                    @Override
                    public void _onFail(String message) {
                        super._onFail(message);
                        hideDialog();
                    }
                });
    }


    /**
     * Clears the text and mData; once images were picked, mData is the adapter's list, so the
     * refresh leaves only the add tile before the screen finishes with RESULT_OK.
     */
    private void submitSuccess() {
        hideDialog();
        tip("提交成功");
        editContent.setText("");
        mData.clear();
        adapter.notifyDataSetChanged();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 设置添加图片监听
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {//0:选择图片  1.删除图片
            switch (type) {
                // Type 0 comes from the add tile and opens the picker.
                case 0:
                    // 进入相册
                    //clear select
                    Constant.imageList.clear();
                    // The picker's shared selection list is reset and refilled with the current
                    // paths, so it starts from what the grid shows.
                    if (!mData.isEmpty()) {
                        Constant.imageList.addAll(mData);
                    }
                    // Allows several images with camera capture and no cropping, capped at four to
                    // match the adapter's limit.
                    ISListConfig config = new ISListConfig.Builder()
                            .multiSelect(true)
                            .rememberSelected(true)
                            .btnBgColor(ContextCompat.getColor(mContext, R.color.main_color))
                            .statusBarColor(ContextCompat.getColor(mContext, R.color.main_color))
                            .backResId(R.drawable.back_pic)
                            .title("图片")
                            .titleColor(Color.WHITE)
                            .titleBgColor(ContextCompat.getColor(mContext, R.color.main_color))
                            .needCrop(false)
                            .needCamera(true)
                            .maxNum(4)
                            .build();

                    ISNav.toListActivity(mContext, config, REQUEST_LIST_CODE);
                    break;
                // Type 1 comes from an image's delete control and removes that path by adapter
                // position; the grid updates because it shares this list after a pick.
                case 1:
                    // 删除图片
                    mData.remove(position);
                    adapter.notifyDataSetChanged();
                    break;

            }
        }
    };

    /**
     * 选择的图片适配器
     */
    public static class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
        /**
         * The add tile uses TYPE_CAMERA and every image tile uses TYPE_PICTURE.
         */
        public final int TYPE_CAMERA = 1;
        public final int TYPE_PICTURE = 2;
        protected OnItemClickListener mItemClickListener;
        private LayoutInflater mInflater;
        private List<String> list = new ArrayList<>();
        /**
         * Upper limit on images; below it one extra add tile is appended. It defaults to 9 and the
         * activity sets it to 4.
         */
        private int selectMax = 9;
        private Context mContext;
        private onAddPicClickListener mOnAddPicClickListener;


        public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
            mInflater = LayoutInflater.from(context);
            mContext = context;
            this.mOnAddPicClickListener = mOnAddPicClickListener;
        }

        public void setSelectMax(int selectMax) {
            this.selectMax = selectMax;
        }

        public void setList(List<String> list) {
            this.list = list;
        }


        @Override
        public int getItemCount() {
            // With selectMax 4, two images give three items, the last being the add tile; four
            // images give four items and no add tile.
            if (list.size() < selectMax) {
                return list.size() + 1;
            } else {
                return list.size();
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (isShowAddItem(position)) {
                return TYPE_CAMERA;
            } else {
                return TYPE_PICTURE;
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            // The item listener is attached only to holders created after it was set.
            if (mItemClickListener != null) {
                // Reads the adapter position at click time, so it stays right after deletions
                // shift items.
                viewHolder.itemView.setOnClickListener(v ->
                        mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v)
                );
            }
            return viewHolder;
        }

        // 判断该位置是否为添加图片按钮
        private boolean isShowAddItem(int position) {
            // The add tile sits just past the last image, e.g. position 2 when two images are
            // listed; when the list is full that position is past the item count, so it never
            // shows.
            int size = list.size() == 0 ? 0 : list.size();
            return position == size;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {

            int viewType = getItemViewType(position);
            if (viewType == TYPE_CAMERA) {

                holder.mImg.setImageResource(R.drawable.shangchuangtupian);
                holder.mImg.setOnClickListener(view ->
                        mOnAddPicClickListener.onAddPicClick(0, holder.getAdapterPosition())
                );
                // INVISIBLE hides the delete control on the add tile but keeps its layout space.
                holder.ll_del.setVisibility(View.INVISIBLE);
            } else {
                holder.ll_del.setVisibility(View.VISIBLE);
                holder.ll_del.setOnClickListener(view ->
                        mOnAddPicClickListener.onAddPicClick(1, holder.getAdapterPosition())
                );

                // Image tiles take positions 0 to size-1, so this index is within the list.
                String member_photo = list.get(position);
                LogUtils.d("" + member_photo);
                // Loads the local path as a centre-cropped bitmap with a grey placeholder and
                // caches both the source and the resized result on disk.
                Glide.with(mContext)
                        .load(member_photo)
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.color.headchar_grey)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.mImg);
            }
        }


        public void setOnItemClickListener(OnItemClickListener ItemClickListener) {
            this.mItemClickListener = ItemClickListener;
        }

        public interface OnItemClickListener {
            void onItemClick(int position, View v);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView mImg;
            LinearLayout ll_del;

            /**
             * Both views come from the gv_filter_image layout inflated in onCreateViewHolder.
             */
            public ViewHolder(View view) {
                super(view);
                mImg = (ImageView) view.findViewById(R.id.fiv);
                ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
            }
        }

        /**
         * 自定义添加图片监听接口
         */
        public interface onAddPicClickListener {
            /**
             * type 0 asks for the picker, type 1 deletes the image at position.
             */
            void onAddPicClick(int type, int position);
        }
    }
}
