/*
 * Base for list adapters whose row count is the backing list's size; each position doubles as its
 * stable id and its view type, so holders are pooled per position.
 */
package app.dubbing.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List items;

    public BaseListAdapter(List items) {
        this.items = items;
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
