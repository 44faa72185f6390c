/*
 * Holds a file's path, an int type tag and a key string, all fixed at construction;
 * FileListAdapter shows the key as the row name with the path below it.
 */
package com.evvitec.filemanagerforwearosv1.entity;

/** A row of a file list: the file's path, its category tag and its name. */
public class FileEntity {
    private String path;
    private int type;
    private String key;

    public FileEntity(String path, int type, String key) {
        this.path = path;
        this.type = type;
        this.key = key;
    }

    public String getPath() {
        return path;
    }

    public String getKey() {
        return key;
    }
}
