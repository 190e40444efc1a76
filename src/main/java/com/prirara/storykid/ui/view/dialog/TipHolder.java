/*
 * General prompt popup with a title, body text and up to two buttons whose labels come from the
 * constructors. A button is hidden when its label is null or empty. Both buttons close the popup,
 * and the confirm button then runs the optional listener. buyVIP builds a preset prompt whose
 * confirm action opens a screen chosen by the device maker.
 */
package com.prirara.storykid.ui.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.RomUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.prirara.storykid.R;
import com.prirara.storykid.ui.user.IntegralActivity;
import com.prirara.storykid.ui.user.UserActivity;

/**
 * 提示弹窗
 */
public class TipHolder extends BasePopupView {

    private final String sTitle;
    private final String sContent;
    private final String sOkBtn;
    private final String sNoBtn;
    private final View.OnClickListener clickListener;

    /**
     * Shows only the confirm button with the default label and no action; the cancel label is
     * null, so that button is hidden.
     */
    public TipHolder(Context context, String title, String sub) {
        this(context, title, sub, "确定", null, null);
    }

    /**
     * Adds a cancel button with its default label; confirming runs clickListener after the popup
     * is dismissed.
     */
    public TipHolder(@NonNull Context context, String title, String sub, View.OnClickListener clickListener) {
        this(context, title, sub, "确定", "取消", clickListener);
    }

    public TipHolder(@NonNull Context context,
                     String sTitle,
                     String sContent,
                     String sOkBtn,
                     String sNoBtn,
                     View.OnClickListener clickListener) {
        super(context);
        this.sTitle = sTitle;
        this.sContent = sContent;
        this.sOkBtn = sOkBtn;
        this.sNoBtn = sNoBtn;
        this.clickListener = clickListener;
    }

    /**
     * 购买VIP
     */
    public static TipHolder buyVIP(Context context) {
        // 是否是华为或小米手机
        if (RomUtils.isHuawei() || RomUtils.isXiaomi()) {
            // On the device makers checked above, the prompt offers points for sharing and
            // confirms into IntegralActivity. On other devices it offers a purchase and confirms
            // into UserActivity.
            return new TipHolder(context, "获取VIP",
                    "分享赚积分可免费兑换VIP",
                    "立刻分享", "先不了",
                    v -> context.startActivity(new Intent(context, IntegralActivity.class)));
        } else {
            return new TipHolder(context, "购买VIP",
                    "购买VIP会员后即可收听～\n赚积分可免费兑换VIP",
                    "立即购买", "先不了",
                    v -> context.startActivity(new Intent(context, UserActivity.class)));
        }
    }


    @Override
    protected int getPopupLayoutId() {
        return R.layout.dialog_coin_change;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView dialogTitle = findViewById(R.id.dialog_title);
        TextView dialogSub = findViewById(R.id.dialog_title_sub);
        Button cancelBtn = findViewById(R.id.dialog_qd_btn_cancel);
        Button button = findViewById(R.id.dialog_qd_btn_sure);

        dialogTitle.setText(sTitle);
        dialogSub.setText(sContent);
        if (!TextUtils.isEmpty(sNoBtn)) {
            cancelBtn.setText(sNoBtn);
        } else {
            cancelBtn.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(sOkBtn)) {
            button.setText(sOkBtn);
        } else {
            button.setVisibility(View.GONE);
        }

        // A hidden cancel button gets no listener, and a shown one only dismisses.
        if (cancelBtn.getVisibility() != View.GONE) {
            cancelBtn.setOnClickListener(view -> dismiss());
        }
        // The listener receives the confirm button as its view argument, and it runs only after
        // the popup has been dismissed.
        button.setOnClickListener(view -> {
            dismiss();
            if (clickListener != null) {
                clickListener.onClick(button);
            }
        });
    }
}
