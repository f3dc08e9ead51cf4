/*
 * Runs on the main thread as the success consumer of the local music scan. It removes duplicate
 * paths, copies them into the activity's shared path list and builds a multi-select adapter for
 * the RecyclerView. Whether or not paths were found, it hides the progress bar and sets the list
 * visibility flag from the deduplicated count.
 */
package app.pay.wxapi;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renriria.dubbing.ui.activity.voice.LocalMusicActivity;

import app.dubbing.adapter.PathAdapter;
import app.log.core.LogUtil;
import base.util.ToastUtil;
import common.binding.BindingAdapters;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 本地音乐加载器，用于处理扫描到的音乐数据并更新UI
 */
public class LocalMusicLoader implements Consumer {
    // 关联的 Activity 实例
    public final LocalMusicActivity activity;

    /**
     * 构造函数
     *
     * @param activity 关联的本地音乐页面 Activity
     */
    public LocalMusicLoader(LocalMusicActivity activity) {
        this.activity = activity;
    }

    /**
     * 处理扫描到的音乐数据
     * 过滤重复数据，更新适配器和 UI
     *
     * @param musicPaths 扫描到的音乐文件路径列表
     * @throws Exception 处理过程中的异常
     */
    @Override
    public void accept(Object musicPaths) throws Exception {
        // 输出数据大小到日志
        LogUtil.d("data--->" + ((List<?>) musicPaths).size());
        // 过滤重复路径
        List<String> uniquePaths = filter((List<String>) musicPaths);

        // 更新适配器和 UI
        if (BindingAdapters.isNotEmpty(uniquePaths)) {
            // 清空指定列表并添加新数据
            activity.allMusicPaths.clear();
            // The activity's list is refilled in place rather than replaced, and it gets the
            // deduplicated paths, not the raw scan.
            activity.allMusicPaths.addAll(uniquePaths);
            // 创建适配器
            activity.musicAdapter = new PathAdapter(activity, uniquePaths);

            // 设置适配器为多选
            activity.musicAdapter.singleSelect = false;
            // 初始化音乐列表 RecyclerView
            activity.binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            activity.binding.recyclerView.setAdapter(activity.musicAdapter);
        } else {
            // Only the toast is specific to an empty result; hiding the progress bar and setting
            // the visibility flag below run either way.
            ToastUtil.show("没有找到可以使用的背景音乐");
        }
        // The scan has ended, with or without paths.
        activity.binding.progressBar.setVisibility(View.GONE);
        // 列表非空时标记为可见
        activity.viewModel.isListVisible.set(uniquePaths.size() > 0);
    }

    // 音乐文件过滤：去重
    public List<String> filter(List<String> list) {
        List<String> newList = new ArrayList<>();
        // A null or empty input returns the empty list, so the caller's size check always has a
        // list to read.
        if (BindingAdapters.isNotEmpty(list)) {
            Set<String> hashSet = new HashSet<>();
            for (String str : list) {
                // Set.add returns false for a path already seen, so the first occurrence wins and
                // order is kept: [a, b, a, c] gives [a, b, c].
                if (hashSet.add(str)) {
                    newList.add(str);
                }
            }
        }
        return newList;
    }
}
