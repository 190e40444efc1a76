/*
 * Bottom sheet that lists stories with the given index highlighted. Tapping a row switches the
 * shared AudioPlayer to that queue position, or just closes the sheet if that position is already
 * playing. Taps are matched by position in the player's own queue, so the shown list is expected
 * to share that queue's order.
 */
package com.prirara.storykid.ui.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.prirara.storykid.R;
import com.prirara.storykid.bean.Story;
import com.prirara.storykid.player.hi.AudioPlayer;
import com.prirara.storykid.ui.play.BottomAdapter;

import java.util.List;

public class BottomPlayHolder extends BottomPopupView {

    private List<Story> stories;
    private int index;


    public BottomPlayHolder(@NonNull Context context, List<Story> stories, int index) {
        super(context);
        this.stories = stories;
        this.index = index;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_play;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rec = findViewById(R.id.dialog_play_rec);
        BottomAdapter adapter = new BottomAdapter(index);
        adapter.setNewInstance(stories);
        rec.setAdapter(adapter);
        // Brings the row before the current one into view so the current row sits just below it,
        // e.g. index 5 scrolls to row 4.
        rec.scrollToPosition(index - 1);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            List<Story> queue = AudioPlayer.getInstance().getQueue();
            // 位置相同只关闭，队列为空不处理
            if (queue != null && position < queue.size()) {
                if (AudioPlayer.getInstance().getQueueIndex() == position) {
                    dismiss();
                    return;
                }
                AudioPlayer.getInstance().play(position);
                dismiss();
            }
        });
    }
}
