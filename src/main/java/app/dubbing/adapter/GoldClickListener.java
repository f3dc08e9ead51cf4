/*
 * Handles a tap on one coin package: it becomes the only selected position, the list is refreshed,
 * and, when a listener is set, the package's id and price are written to the buying activity's
 * view model as productId and amount.
 */
package app.dubbing.adapter;

import android.view.View;

import com.renriria.dubbing.bean.response.GoldBean;
import com.renriria.dubbing.ui.activity.my.BuyGoldActivity;
import com.renriria.dubbing.ui.viewModel.my.BuyGoldViewModel;

/**
 * 金币套餐点击事件监听器
 */
public class GoldClickListener implements View.OnClickListener {

    public final GoldAdapter adapter;
    public final int position;

    public GoldClickListener(GoldAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clearing first keeps the selection single: {0=true} followed by a tap on row 2 gives
        // {2=true}.
        adapter.selectedMap.clear();
        adapter.selectedMap.put(position, true);
        if (!adapter.bindingInProgress) {
            adapter.notifyDataSetChanged();
        }
        if (adapter.listener != null) {
            // 选中金币套餐
            GoldBean gold = adapter.goldList.get(position);
            BuyGoldActivity activity = ((BuyGoldActivity.GoldSelectListener) adapter.listener).activity;
            ((BuyGoldViewModel) activity.viewModel).productId.set(gold.getSetsId());
            ((BuyGoldViewModel) activity.viewModel).amount.set(gold.getSetsMoney());
        }
    }
}
