/*
 * Popup that shows the message passed at construction in its subtitle view and closes when its
 * single button is pressed.
 */
package com.prirara.storykid.ui.view.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.prirara.storykid.R;

public class SignHolder extends BasePopupView {

    private TextView subTextView;
    private String msg;

    public SignHolder(@NonNull Context context, String msg) {
        super(context);
        this.msg = msg;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.dialog_qd;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Button button = findViewById(R.id.dialog_qd_btn);
        subTextView = findViewById(R.id.dialog_qd_tv_sub);
        button.setOnClickListener(view -> {
            dismiss();
        });
        // The message is set only if the layout contains this view; otherwise the popup still
        // shows, without it.
        if (subTextView != null){
            subTextView.setText(msg);
        }
    }
}
