package com.evvitec.filemanagerforwearosv1.fileUtils.bean;

/** A file found by the scan: its name as the key and its absolute path. */
public class FileData {
    private String mFileDataKey;
    private String mFileDataPaths;

    public FileData(String mFileDataKey, String mFileDataPaths) {
        this.mFileDataKey = mFileDataKey;
        this.mFileDataPaths = mFileDataPaths;
    }

    public String getmFileDataKey() {
        return mFileDataKey;
    }

    public String getmFileDataPaths() {
        return mFileDataPaths;
    }
}
