/*
 * Handles the local background-music delete dialog. onConfirm leaves edit mode and closes the
 * dialog. onCancel does the deletion: it gathers the selected entries, strips every list item
 * sharing a path with one of them, leaves edit mode, rebinds the shorter list to the adapter,
 * saves it under LOCAL_BACKGROUND_MUSIC and closes the dialog.
 */
package app.ui.fragment.listener;

import com.renriria.dubbing.bean.LocalMusicBean;
import com.renriria.dubbing.ui.fragment.FragmentLocalMusic;

import app.base.kit.util.SpUtil;
import app.dubbing.adapter.LocalMusicAdapter;
import app.ui.dialog.ConfirmCallback;
import app.log.core.LogUtil;

import java.util.Iterator;
import java.util.Map;

public class LocalMusicDeleteCallback implements ConfirmCallback {
    public final FragmentLocalMusic music;

    public LocalMusicDeleteCallback(FragmentLocalMusic music) {
        this.music = music;
    }

    @Override
    public void onConfirm() {
        music.musicAdapter.setEditMode(false);
        music.bgMusicDialog.dismiss();
    }

    @Override
    public void onCancel(Object dialog) {
        LogUtil.log("localMusicBeans.size()--->" + music.localMusicList.size());
        // deletedMusicList lives on the fragment, so it is emptied first to drop selections left
        // from an earlier delete.
        music.deletedMusicList.clear();

        for (Map.Entry<Integer, Boolean> entry : music.musicAdapter.getSelectedMap().entrySet()) {
            LogUtil.log("-->" + entry.getKey() + "-->" + entry.getValue());
            if (entry.getValue()) {
                LogUtil.log("留住的下标--->" + entry.getKey());
                // Selected keys are positions in localMusicList and are read before any removal
                // shifts them.
                music.deletedMusicList.add(music.localMusicList.get(entry.getKey()));
            }
        }

        if (music.localMusicList.size() > 0) {
            Iterator<LocalMusicBean> localMusicBeanIterator = music.localMusicList.iterator();
            while (localMusicBeanIterator.hasNext()) {
                LocalMusicBean bean = localMusicBeanIterator.next();
                for (LocalMusicBean removeTag : music.deletedMusicList) {
                    // Matching is by path, so every item sharing a selected item's path is
                    // removed, not just the selected position.
                    if (bean.getPath().equals(removeTag.getPath())) {
                        localMusicBeanIterator.remove();
                    }
                }
            }
        }
        LogUtil.log("deleteList--->" + music.deletedMusicList.size());
        LogUtil.log("localMusicBeans.size()--->" + music.localMusicList.size());
        music.musicAdapter.setEditMode(false);
        // 移除完成后显示删除后的数据
        LocalMusicAdapter adapter = music.musicAdapter;
        adapter.selectedMap.clear();
        // The adapter is pointed at the same list object, so it shows the removals once notified.
        adapter.musicList = music.localMusicList;
        adapter.selectedMap.clear();
        adapter.notifyDataSetChanged();
        SpUtil.getInstance().put("LOCAL_BACKGROUND_MUSIC", music.localMusicList);// 将删除后的数据缓存到本地
        music.bgMusicDialog.dismiss();
    }
}
