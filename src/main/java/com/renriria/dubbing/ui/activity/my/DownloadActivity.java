/*
 * Lists the files on disk directly, with paid entries before watermarked ones, and the adapter
 * keeps that order. The view model's events change the adapter's edit mode, selection map and
 * single-select flag. Delete only opens a confirm dialog. DownloadClearAction then does the
 * removal, using this activity.
 */
package com.renriria.dubbing.ui.activity.my;

import android.os.Bundle;
import android.text.format.Formatter;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.bean.DownloadItemBean;
import com.renriria.dubbing.ui.viewModel.my.DownloadViewModel;
import com.wellazo.mybase.base.BaseActivity;

import app.databinding.DownloadBinding;
import app.dubbing.adapter.DownloadAdapter;
import app.ui.dialog.ConfirmDialog;
import app.ui.listeners.DownloadCallback;
import app.ui.listeners.DownloadClearAction;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的下载: lists the finished works saved on this device (paid ones in download/, watermarked ones
 * in watermark/ of the external cache), plays them, and deletes the selected ones after a confirm.
 */
public class DownloadActivity extends BaseActivity<DownloadBinding, DownloadViewModel> {
    public DownloadAdapter adapter;
    public ConfirmDialog dialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_download;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        // The folders are read on the main thread when the screen is built.
        adapter = new DownloadAdapter(this, loadDownloadItems());
        adapter.listener = new DownloadCallback(this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void observeViewModel() {
        // The view model's flag is true while the label reads "编辑", that is while not editing.
        viewModel.events.editModeEvent.observe(this, editing -> adapter.setEditMode(!editing));
        viewModel.events.selectAllEvent.observe(this, all -> {
            // Select-all turns off single-select so every row can be marked.
            adapter.singleSelect = false;
            // Keys are the positions 0 to size-1; all=false clears every mark in the same way.
            for (int i = 0; i < adapter.downloads.size(); i++) {
                adapter.selectedMap.put(i, all);
            }
            adapter.notifyDataSetChanged();
        });
        viewModel.events.deleteEvent.observe(this, o -> {
            // The dialog opens only when at least one row is marked; with nothing selected the tap
            // does nothing.
            if (adapter.selectedMap.containsValue(true)) {
                dialog = new ConfirmDialog(this);
                dialog.callback = new DownloadClearAction(this);
                dialog.show();
            }
        });
    }

    public List<DownloadItemBean> loadDownloadItems() {
        List<DownloadItemBean> items = new ArrayList<>();
        // Paid files are added first and then watermarked ones, so list positions follow that
        // order.
        addFiles(items, new File(getExternalCacheDir(), "download"), true);
        addFiles(items, new File(getExternalCacheDir(), "watermark"), false);
        return items;
    }

    public void addFiles(List<DownloadItemBean> items, File dir, boolean paid) {
        // listFiles returns null for a missing or unreadable folder, which adds no items.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Subfolders are skipped. Each direct file gets a readable size such as "1.5 kB"
                // and is marked paid by the folder it came from.
                if (file.isFile()) {
                    items.add(new DownloadItemBean(file.getName(), paid, Formatter.formatFileSize(this, file.length()), file.getPath()));
                }
            }
        }
    }
}
