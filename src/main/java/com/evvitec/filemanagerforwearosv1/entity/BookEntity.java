/*
 * A FileEntity subtype with no state of its own, built from the same path, type tag and name.
 */
package com.evvitec.filemanagerforwearosv1.entity;

/** A document file: path, type tag and name, as a FileEntity. */
public class BookEntity extends FileEntity {
    public BookEntity(String path, int type, String key) {
        super(path, type, key);
    }
}
