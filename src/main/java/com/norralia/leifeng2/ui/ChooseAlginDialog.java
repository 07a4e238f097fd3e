/*
 * Dialog for choosing between two alignment values, "1" and "2", by tapping a row or a radio
 * button. Both paths end in doAlign, which keeps exactly one radio checked. When the dialog was
 * opened from PreviewInfoActivity, doAlign also hands the value to setAlign and closes the dialog.
 */
package com.norralia.leifeng2.ui;

import android.content.Context;
import android.widget.RadioButton;

import com.android.lib.ui.dialog.DialogViewHolder;
import com.android.lib.ui.dialog.XXDialog;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.framework.release.PreviewInfoActivity;

public class ChooseAlginDialog extends XXDialog {

    private RadioButton radio1, radio2;
    private String align = "1";
    private Context context;

    public ChooseAlginDialog(Context context, int themeResId) {
        super(context, R.layout.dialog_sort);
        this.context = context;
    }


    @Override
    public void convert(DialogViewHolder holder) {
        radio1 = (RadioButton) holder.getView(R.id.radio1);
        radio2 = (RadioButton) holder.getView(R.id.radio2);
        holder.setOnClick(R.id.tvCancel, view -> dismiss())
                .setOnClick(R.id.ll1, view -> doAlign("1"))
                .setOnClick(R.id.ll2, view -> doAlign("2"));


        // CompoundButton only calls this listener when the checked state changes. So doAlign
        // setting an already-checked radio does not loop back here.
        radio1.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                radio2.setChecked(false);
                doAlign("1");
            }
        });

        radio2.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                radio1.setChecked(false);
                doAlign("2");
            }
        });
    }

    private void doAlign(String type) {
        if ("1".equals(type)) {
            radio1.setChecked(true);
            radio2.setChecked(false);
        } else {
            radio2.setChecked(true);
            radio1.setChecked(false);
        }
        // With any other host the radios still update but the dialog stays open.
        if (context instanceof PreviewInfoActivity) {
            ((PreviewInfoActivity) context).setAlign(type);
            dismiss();
        }
    }
}
