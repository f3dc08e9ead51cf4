/*
 * Lists local audio paths through a PathAdapter, narrows them by a file-name keyword and returns
 * the checked paths to the caller as a "data" string list. allMusicPaths holds every path and
 * filteredMusicPaths holds the latest search hits. The adapter's paths points at one of these
 * lists, and its selectedMap keys are positions in whichever list it shows. The keyboard search
 * action and the view model's clear and search events re-run the filter, while the back key and
 * the refresh event both end in returnSelectedMusic. The storage permission result goes to
 * LocalMusicPermissionListener along with this activity.
 */
package com.renriria.dubbing.ui.activity.voice;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.voice.LocalMusicViewModel;
import com.wellazo.mybase.base.BaseActivity;

import common.binding.BindingAdapters;
import app.databinding.LocalMusicBindingBase;
import app.pay.wxapi.LocalMusicPermissionListener;
import app.dubbing.adapter.PathAdapter;
import app.log.core.LogUtil;
import base.util.ToastUtil;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LocalMusicActivity extends BaseActivity<LocalMusicBindingBase, LocalMusicViewModel> {

    public static final int DEFAULT_INDEX = 0;
    public RxPermissions permissions;
    /**
     * Set outside this class. returnSelectedMusic tolerates null, but filterMusic and the search
     * observer dereference it, so it must be set before any search runs.
     */
    public PathAdapter musicAdapter;
    //存储的所有音频路径
    public List<String> allMusicPaths = new ArrayList<>();
    //过滤后的音频路径
    public List<String> filteredMusicPaths = new ArrayList<>();
    public Disposable disposable;
    @Override
    public int getLayoutId(final Bundle savedInstanceState) {
        return R.layout.activity_local_music;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    //监听返回按键
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back is consumed here: returnSelectedMusic finishes the activity, and returning false
        // without calling super skips the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnSelectedMusic();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 返回选中的音乐
     */
    public final void returnSelectedMusic() {
        final ArrayList<String> data = new ArrayList<>();
        if (musicAdapter != null) {
            final Map<Integer, Boolean> map = musicAdapter.selectedMap;
            LogUtil.log("选中数量--->" + map.size());
            if (map.size() > 0) {
                // 遍历选中的数据
                for (Map.Entry<Integer, Boolean> entry : map.entrySet()) {
                    // Keys are adapter positions, and the list to index depends on whether
                    // filteredMusicPaths is empty. For example, with all = [/a/x.mp3, /a/y.mp3,
                    // /b/x2.mp3] and keyword "x", filtered is [/a/x.mp3, /b/x2.mp3], so a checked
                    // position 1 returns /b/x2.mp3. A search with no hits leaves filtered empty
                    // but also clears the map, so no stale position indexes the full list.
                    final int position = entry.getKey();
                    // Only entries mapped to true are returned; a key stored as false counts
                    // toward map.size() but adds no path.
                    if (entry.getValue()) {
                        // 没有过滤列表时从全部列表中取
                        if (filteredMusicPaths.size() == 0) {
                            data.add(allMusicPaths.get(position));
                        } else {
                            // 选中过滤的列表
                            data.add(filteredMusicPaths.get(position));
                        }

                    }
                }
            }
        }
        // With nothing checked no result is set, so the caller receives the activity's default
        // RESULT_CANCELED with no data.
        if (data.size() > 0) {
            final Intent intent = new Intent();
            intent.putStringArrayListExtra("data", data);
            // 设置返回的data
            LogUtil.log("选中数量--->" + data.size());
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }


    @Override
    public void initView() {

        permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new LocalMusicPermissionListener(this));
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                // Only the IME search action is handled; returning false for other actions leaves
                // them to the editor's default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    filterMusic(LocalMusicActivity.this, viewModel.searchKeyword.get());
                    // 隐藏输入法
                    hideKeyboard(LocalMusicActivity.this);
                    // 处理搜索键事件
                    return true;
                }
                return false;
            }
        });
    }

    public static void hideKeyboard(final Activity activity) {
        LogUtil.log("Activity=" + activity);
        if (activity == null) {
            return;
        }
        // Uses the decor view's window token, so the keyboard is hidden whichever view in the
        // window holds focus.
        final InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static void filterMusic(final LocalMusicActivity activity, final String filterKeyword) {
        // An empty keyword only shows a toast; the shown list and its selections stay as they
        // were.
        if (BindingAdapters.isEmpty(filterKeyword)) {
            ToastUtil.show("请输入搜索关键字");
        } else {
            // A fresh list is created rather than cleared, so the list object the adapter may
            // still hold is not changed while filtering.
            activity.filteredMusicPaths = new ArrayList<>();
            if (activity.allMusicPaths != null && activity.allMusicPaths.size() > 0) {
                for (final String path : activity.allMusicPaths) {
                    // Matching is a case-sensitive substring test on the text after the last "/".
                    // For example, "/sdcard/Music/Rain.mp3" gives "Rain.mp3", which matches "Rain"
                    // but not "rain". Without a "/", lastIndexOf returns -1, so the whole path is
                    // the name.
                    final String musicName = path.substring(path.lastIndexOf("/") + 1, path.length());
                    if (musicName.contains(filterKeyword)) {
                        activity.filteredMusicPaths.add(path);
                    }
                }
            }
            activity.viewModel.isListVisible.set(activity.filteredMusicPaths.size() > 0);

            // The adapter now shares this list object, so its positions index filteredMusicPaths;
            // positions selected in the list shown before mean other paths here.
            activity.musicAdapter.selectedMap.clear();
            activity.musicAdapter.paths = activity.filteredMusicPaths;
            activity.musicAdapter.notifyDataSetChanged(); // 过滤后直接更新UI
        }
    }
    @Override
    public void observeViewModel() {
        // The refresh event returns the checked paths and closes the screen, the same route as the
        // back key.
        viewModel.uiEvents.refreshEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                returnSelectedMusic();
            }
        });
        viewModel.uiEvents.clearEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // This event re-runs the search with the current keyword after hiding the
                // keyboard; an empty keyword gets the prompt toast and does not restore the full
                // list.
                hideKeyboard(LocalMusicActivity.this);
                filterMusic(LocalMusicActivity.this, viewModel.searchKeyword.get());
            }
        });
        viewModel.uiEvents.searchEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String keyword) {
                // The adapter is pointed back at allMusicPaths before filteredMusicPaths is
                // cleared, so clearing empties no shown list. Selections made in the filtered
                // list are dropped, as their positions would index the full list.
                if (keyword.length() == 0) {
                    viewModel.isListVisible.set(allMusicPaths.size() > 0);
                    musicAdapter.selectedMap.clear();
                    musicAdapter.paths = allMusicPaths;
                    musicAdapter.notifyDataSetChanged();
                    filteredMusicPaths.clear();
                } else {
                    filterMusic(LocalMusicActivity.this, keyword);
                }
            }
        });
    }

}
