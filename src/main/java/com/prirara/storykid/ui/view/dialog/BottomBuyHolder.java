/*
 * Bottom sheet that lists VIP plans in a horizontal row and remembers which plan is selected.
 * Pressing the buy button closes the sheet and passes that plan's id to the callback given at
 * construction. Selection starts on the first plan.
 */
package com.prirara.storykid.ui.view.dialog;

import android.content.Context;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.prirara.storykid.R;
import com.prirara.storykid.bean.VipListBean;
import com.prirara.storykid.ui.user.VipLIstAdapter;

import java.util.List;

public class BottomBuyHolder extends BottomPopupView {

    private BuyCallBack clickListener;

    private List<VipListBean> vipListBeans;

    /**
     * Id of the selected plan: set in onCreate, updated on each item tap, and read only when the
     * buy button is pressed.
     */
    private int vipId;

    public BottomBuyHolder(@NonNull Context context, List<VipListBean> vipListBeans, BuyCallBack buyCallBack) {
        super(context);
        this.vipListBeans = vipListBeans;
        this.clickListener = buyCallBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_buy;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rec = findViewById(R.id.dialog_buy_rec);
        Button button = findViewById(R.id.dialog_buy_btn);
        rec.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        VipLIstAdapter adapter = new VipLIstAdapter();
        adapter.setNewInstance(vipListBeans);
        rec.setAdapter(adapter);
        // 默认选择
        vipId = vipListBeans.get(0).getId();
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The adapter only moves the highlight, while the id is kept here for the button.
            adapter.setCurIndex(position);
            vipId = vipListBeans.get(position).getId();
        });
        button.setOnClickListener(view -> {
            dismiss();
            clickListener.onClick(vipId);
        });
    }

    public interface BuyCallBack {
        void onClick(int vipId);
    }
}
