/*
 * Handles a tap on a track's play icon: a track other than the playing one is started on the
 * shared player and announced on RxBus with code 3014, while tapping the playing track pauses it.
 * The rows are then repainted directly through the fragment's musicAdapter and RecyclerView, using
 * playingPosition (-1 when idle) to choose between pausing the current row, moving playback to
 * another row, or starting from idle.
 */
package app.dubbing.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.ui.fragment.FragmentLocalMusic;
import com.renriria.dubbing.R;
import com.wellazo.mybase.bus.RxBus;

import app.databinding.FragmentLocalMusicBinding;
import app.ui.fragment.listener.LocalMusicRef;
import app.log.core.LogUtil;
import app.audio.player.PlayerHolder;
import app.util.result.ResultHolder;

/**
 * 音乐[播放]行为事件监听器
 */
public class MusicPlayListener  implements View.OnClickListener {

    public final LocalMusicAdapter adapter;
    public final int position;

    public MusicPlayListener(LocalMusicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            String path = adapter.musicList.get(position).getPath();
            // True whenever the tapped row is not the playing one, including the idle value -1.
            boolean shouldInit = adapter.playingPosition != position;
            LocalMusicRef ref = (LocalMusicRef) adapter.listener;
            // 新条目重新播放，同一条目暂停
            if (shouldInit) {
                PlayerHolder.player.play(path);
                // The payload is the path with the position appended, so path /m/a.mp3 at position
                // 3 gives /m/a.mp33.
                RxBus.getDefault().post(new ResultHolder<>(3014, path + position));
            } else {
                PlayerHolder.player.pause();
            }
            FragmentLocalMusic fragment = ref.music;
            LocalMusicAdapter musicAdapter = fragment.musicAdapter;
            RecyclerView recyclerView = ((FragmentLocalMusicBinding) fragment.binding).recyclerView;
            LogUtil.debug("mPosition-->" + musicAdapter.playingPosition);
            LogUtil.debug("position-->" + position);
            // 刷新播放中与被点击条目的播放状态
            int playing = musicAdapter.playingPosition;
            // Same row tapped again: its animation is paused rather than cancelled, and
            // playingPosition goes back to -1.
            if (playing == position) {
                LocalMusicAdapter.LocalMusicViewHolder playingHolder = (LocalMusicAdapter.LocalMusicViewHolder) recyclerView.findViewHolderForAdapterPosition(playing);
                playingHolder.progressView.pauseAnimation();
                playingHolder.coverImage.setImageResource(R.drawable.ic_play_start);
                musicAdapter.playingPosition = -1;
            } else if (playing != -1) {
                LocalMusicAdapter.LocalMusicViewHolder playingHolder = (LocalMusicAdapter.LocalMusicViewHolder) recyclerView.findViewHolderForAdapterPosition(playing);
                if (playingHolder != null) {
                    playingHolder.progressView.cancelAnimation();
                    playingHolder.coverImage.setImageResource(R.drawable.ic_play_start);
                } else {
                    // When the old row is off-screen, a later rebind shows it with the start icon
                    // and cancels its animation, because playingPosition has moved by then.
                    musicAdapter.notifyItemChanged(musicAdapter.playingPosition);
                }
                musicAdapter.playingPosition = position;
                LocalMusicAdapter.LocalMusicViewHolder currentHolder = (LocalMusicAdapter.LocalMusicViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
                if (currentHolder != null) {
                    currentHolder.progressView.startAnimator();
                    currentHolder.coverImage.setImageResource(R.drawable.ic_play_stop);
                }
            } else if (playing == -1) {
                LocalMusicAdapter.LocalMusicViewHolder currentHolder = (LocalMusicAdapter.LocalMusicViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
                if (currentHolder != null) {
                    currentHolder.progressView.startAnimator();
                    currentHolder.coverImage.setImageResource(R.drawable.ic_play_stop);
                }
                musicAdapter.playingPosition = position;
            }
            // Recorded for every tap, whichever branch ran.
            musicAdapter.lastPosition = position;
        }
    }
}
