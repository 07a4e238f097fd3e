/*
 * Reuses EditTextActivity's editor to edit one text block. A passed-in EContent's html becomes the
 * starting text. The title bar's right button packs the editor's html, and a trimmed plain-text
 * version, into an EContent with type "txt" and returns it as the result.
 */
package com.norralia.leifeng2.framework.release;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;

import com.norralia.leifeng2.bean.release.EContent;

/**
 * 编辑一段文字：在 EditTextActivity 的编辑器上打开传入的 "eContent"，
 * 点右上角文字按钮后把编辑结果以 "eContent" 返回（RESULT_OK）。
 */
public class NewEditTextActivity extends EditTextActivity {

    private EContent eContent;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // With no "eContent" extra this stays null, and the click handler creates a new EContent.
        eContent = (EContent) extras.getSerializable("eContent");
        if (eContent != null) {
            // 编辑已有段落时编辑器从原来的 html 开始
            extras.putString("text", eContent.getHtml());
        }
        // The "text" extra must be put before calling super, which reads the extras.
        super.getBundleExtras(extras);
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // EditTextActivity 打开时编辑器不可输入，这里要能编辑文字
        mEditor.setInputEnabled(true);
        rightTv.setOnClickListener(view -> {
            if (eContent == null) {
                eContent = new EContent();
            }
            // A null html from the editor is treated as "", so the content becomes an empty
            // string.
            String html = mEditor.getHtml() == null ? "" : mEditor.getHtml();
            eContent.setType("txt");
            eContent.setHtml(html);
            // content is the html rendered to plain text and trimmed, e.g. "<b>Hi</b> " gives
            // "Hi".
            eContent.setContent(Html.fromHtml(html).toString().trim());
            Intent intent = new Intent();
            intent.putExtra("eContent", eContent);
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
