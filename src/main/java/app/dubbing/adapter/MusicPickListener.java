package app.dubbing.adapter;

import android.content.Intent;
import android.view.View;

import app.ui.fragment.listener.LocalMusicRef;

/**
 * 音乐整行[选中]行为事件监听器
 */
public class MusicPickListener implements View.OnClickListener {

    public final LocalMusicAdapter adapter;
    public final int position;

    public MusicPickListener(LocalMusicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Sends the row's path and name with result code 10003, then calls finish; both values
        // come from the fragment's localMusicList at this position.
        if (adapter.listener != null) {
            LocalMusicRef ref = (LocalMusicRef) adapter.listener;
            // 把选中的音乐作为结果返回并关闭页面
            Intent intent = new Intent();
            intent.putExtra("path", ref.music.localMusicList.get(position).getPath());
            intent.putExtra("name", ref.music.localMusicList.get(position).getName());
            ref.music.requireActivity().setResult(10003, intent);
            ref.music.requireActivity().finish();
        }
    }
}
