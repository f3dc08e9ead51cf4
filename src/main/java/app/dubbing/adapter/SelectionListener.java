package app.dubbing.adapter;

import android.widget.CompoundButton;

/**
 * 选择监听
 */
public class SelectionListener implements CompoundButton.OnCheckedChangeListener {
    public final PathAdapter owner;
    public final int position;
    public SelectionListener(PathAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // With singleSelect true, checking a box clears every other entry, so at most one key
        // is true. Unchecking removes the key instead of storing false.
        if (owner.singleSelect) {
            if (isChecked) {
                owner.selectedMap.clear();
                owner.selectedMap.put(position, true);
            }else {
                owner.selectedMap.remove(position);
            }
        } else {
            owner.selectedMap.put(position, isChecked);
        }
        //绑定数据时不刷新列表
        if (!owner.bindingInProgress) {
            owner.notifyDataSetChanged();
        }
    }
}
