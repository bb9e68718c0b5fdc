/*
 * Shows each puzzle layout as a small preview inside a rounded frame. The frame turns purple for
 * the checked layout and grey for all others.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.xiaopo.flying.puzzle.SquarePuzzleView;
import com.xiaopo.flying.puzzle.d_2;
import com.xiaopo.flying.puzzle.g_2;

public final class JigsawModelAdapter
        extends
        BaseCheckPositionAdapter<d_2, BaseViewHolder> {
    public JigsawModelAdapter() {
        super(R.layout.item_jigsaw_model, g_2.a());
        // -1 matches no index, so no layout is highlighted until something sets checkPosition.
        checkPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder holder, d_2 item) {
        QMUIFrameLayout qfl_item = holder.getView(R.id.qfl_item);
        qfl_item.setRadius(QMUIDisplayHelper.dp2px(getContext(), 5));
        SquarePuzzleView puzzleView = holder.getView(R.id.item_puzzle);
        // Lines are drawn and touch is turned off, so the preview shows the layout but cannot be
        // edited.
        puzzleView.setNeedDrawLine(true);
        puzzleView.setNeedDrawOuterLine(true);
        puzzleView.setTouchEnable(false);
        puzzleView.setPuzzleLayout(item);
        // The purple/grey choice compares the item's own index with checkPosition on every bind.
        qfl_item.setBackgroundColor(Color.parseColor((getItemPosition(item) == checkPosition) ? "#924EFD" : "#989898"));
    }
}
