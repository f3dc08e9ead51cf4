/*
 * Stores each checkbox change of one row in the adapter's selectedMap under the position fixed at
 * bind time, without requesting a refresh.
 */
package app.dubbing.adapter;

import android.widget.CompoundButton;

/**
 * 音乐复选框选中事件监听器
 */
public class MusicCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final LocalMusicAdapter adapter;
    public final int position;

    public MusicCheckListener(LocalMusicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.selectedMap.put(position, isChecked);
    }
}
