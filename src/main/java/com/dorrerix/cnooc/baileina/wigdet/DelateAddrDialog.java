/*
 * A title-less confirm dialog built from dialog_delate_addr. The cancel and confirm views are
 * public, and this class adds no click handling, so the caller sets both listeners, including any
 * dismiss.
 */
package com.dorrerix.cnooc.baileina.wigdet;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.dorrerix.cnooc.baileina.R;

/**
 * 删除地址确认框：一句提示加“取消”“确定”两个按钮，点击处理由调用者设置。
 */
public class DelateAddrDialog extends Dialog {

    public TextView tvCancel;
    public TextView tvConfirm;

    public DelateAddrDialog(Context context) {
        super(context);
        // Must run before setContentView; Android rejects window features requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_delate_addr);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
    }
}
