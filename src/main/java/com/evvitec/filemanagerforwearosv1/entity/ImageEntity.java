/*
 * A FileEntity subtype adding nothing, built from path, type tag and name.
 */
package com.evvitec.filemanagerforwearosv1.entity;

/** A picture file: path, type tag and name, as a FileEntity. */
public class ImageEntity extends FileEntity {
    public ImageEntity(String path, int type, String key) {
        super(path, type, key);
    }
}
