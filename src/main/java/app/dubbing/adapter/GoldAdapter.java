/*
 * Lists coin packages, each showing its price followed by 元 and its coin count followed by 金币. A
 * row tap goes to a GoldClickListener built for that position, which leaves a single true entry in
 * selectedMap and refreshes; binding then gives that row the selected background and every other
 * row the normal one.
 */
package app.dubbing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.bean.response.GoldBean;
import com.renriria.dubbing.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 金币套餐列表适配器
 */
public class GoldAdapter extends RecyclerView.Adapter {

    /**
     * Assigned from outside; while null the list shows no rows.
     */
    public List<GoldBean> goldList;
    public Map<Integer, Boolean> selectedMap = new HashMap<>();

    /**
     * Raised around the background update in binding; GoldClickListener reads it before requesting
     * a refresh.
     */
    public boolean bindingInProgress;

    /**
     * Must be a BuyGoldActivity.GoldSelectListener, which GoldClickListener casts it to.
     */
    public OnGoldSelectListener listener;

    @Override
    public int getItemCount() {
        return goldList == null ? 0 : goldList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoldViewHolder goldViewHolder = ((GoldViewHolder) holder);
        goldViewHolder.moneyText.setText(goldList.get(position).getSetsMoney() + "元");
        goldViewHolder.coinsText.setText(goldList.get(position).getSetsCoins() + "金币");

        // A new listener on each bind fixes the position this row reports.
        goldViewHolder.container.setOnClickListener(new GoldClickListener(this, position));
        //选中套餐
        bindingInProgress = true;
        if (selectedMap != null && selectedMap.containsKey(position) && Boolean.TRUE.equals(selectedMap.get(position))) {
            goldViewHolder.container.setBackgroundResource(R.drawable.bg_gold_selected);
        } else {
            goldViewHolder.container.setBackgroundResource(R.drawable.bg_gold_normal);
        }
        bindingInProgress = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_gold, parent, false);
        return new GoldViewHolder(view);
    }

    public class GoldViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public TextView moneyText;
        public TextView coinsText;

        public GoldViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            ImageView goldIcon = itemView.findViewById(R.id.gold_icon);
            moneyText = itemView.findViewById(R.id.gold_money);
            coinsText = itemView.findViewById(R.id.gold_coins);
        }
    }

    public interface OnGoldSelectListener {

    }
}
