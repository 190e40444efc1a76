/*
 * Builds two CustomDialog objects from layouts without showing them, so the caller decides when to
 * call show. Both use default alignment and can be cancelled. The wait dialog has no binding
 * callback. In the sign dialog, the button dismisses the dialog.
 */
package com.prirara.storykid.ui.view;

import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.prirara.storykid.R;

public class MyDialog {

    /**
     * 等待动画
     */
    public static CustomDialog waitDialog(AppCompatActivity con){
        return CustomDialog.build(con,R.layout.dialog_wait,null)
                .setAlign(BaseDialog.ALIGN.DEFAULT)
                .setCancelable(true);
    }

    /**
     * 签到
     */
    public static CustomDialog signDialog(AppCompatActivity con){
        return CustomDialog.build(con, R.layout.dialog_qd, (dialog, v) -> {
                    Button btn = v.findViewById(R.id.dialog_qd_btn);
                    btn.setOnClickListener(v1 -> {
                        dialog.doDismiss();
                    });
                }
        ).setAlign(BaseDialog.ALIGN.DEFAULT)
                .setCancelable(true);
    }
}
