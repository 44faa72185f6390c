/*
 * Walks the external storage tree on a new background thread and collects every file. It then
 * counts the files of each category by matching their paths against the extension table. Results
 * are gathered in local lists and handed to the public fields in one task posted to the main
 * looper.
 */
package com.evvitec.filemanagerforwearosv1;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.evvitec.filemanagerforwearosv1.fileUtils.bean.Category;
import com.evvitec.filemanagerforwearosv1.fileUtils.bean.FileData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads every file on external storage in a background thread and counts them by category. The
 * results are added to the public lists on the main thread once the whole walk is done, so both
 * stay empty until then.
 */
public class DealData {
    /**
     * Each finished scan appends to these lists; nothing here ever clears them.
     */
    public List<Category> mCategoryData = new ArrayList<>();
    public List<FileData> mFileData = new ArrayList<>();

    // Category names with the extensions that MainActivity's matching Btn_*_OnClick lists take,
    // in the order of ManagerFileData.
    private static final String[] NAMES = {"视频", "文档", "图片", "音乐", "安装包", "压缩包"};
    private static final String[][] TYPES = {
            {".mp4", ".avi", ".wmv", ".flv"},
            {".txt", ".doc", ".pdf", ".docx", ".xls", ".xlsx"},
            {".jpg", ".png", ".jpeg", ".gif", ".bmp"},
            {".mp3", ".ogg"},
            {".apk"},
            {".zip", ".rar", ".7z"}};

    public void scanFile() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<FileData> files = new ArrayList<>();
                walk(Environment.getExternalStorageDirectory(), files);
                final List<Category> categories = new ArrayList<>();
                // Index i of the counts lines up with NAMES[i] and TYPES[i].
                for (int i = 0; i < NAMES.length; i++) {
                    int nums = 0;
                    for (FileData file : files) {
                        for (String type : TYPES[i]) {
                            // The extension may match anywhere in the path, not only at its end.
                            // The break counts a file once per category, so d.docx, which matches
                            // both .doc and .docx, adds one.
                            if (file.getmFileDataPaths().contains(type)) {
                                nums++;
                                break;
                            }
                        }
                    }
                    categories.add(new Category(NAMES[i], nums));
                }
                // Posting this way means only main-thread code touches the public lists.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mFileData.addAll(files);
                        mCategoryData.addAll(categories);
                    }
                });
            }
        }).start();
    }

    private void walk(File dir, List<FileData> files) {
        // listFiles gives null for a folder that can't be read, and that branch is then skipped
        // without error.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                walk(child, files);
            } else {
                files.add(new FileData(child.getName(), child.getAbsolutePath()));
            }
        }
    }
}
