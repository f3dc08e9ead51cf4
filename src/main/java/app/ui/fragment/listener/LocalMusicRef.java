/*
 * Binds a FragmentLocalMusic to LocalMusicAdapter as its LocalMusicActionListener, holding the
 * fragment in a final field.
 */
package app.ui.fragment.listener;

import com.renriria.dubbing.ui.fragment.FragmentLocalMusic;

import app.dubbing.adapter.LocalMusicAdapter;

public class LocalMusicRef implements LocalMusicAdapter.LocalMusicActionListener {
    public final FragmentLocalMusic music;

    public LocalMusicRef(FragmentLocalMusic music) {
        this.music = music;
    }
}
