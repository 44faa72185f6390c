/*
 * Holds a menu label and an image id, both set once; MenuListAdapter reads only the name through
 * getName.
 */
package com.evvitec.filemanagerforwearosv1.entity;

/** A row of the category menu: its label and an image resource id (0 for none). */
public class MenuEntity {
    private String name;
    private int imageId;

    public MenuEntity(String name, int imageId) {
        this.name = name;
        this.imageId = imageId;
    }

    public String getName() {
        return name;
    }
}
