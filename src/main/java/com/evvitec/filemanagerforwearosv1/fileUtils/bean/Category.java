package com.evvitec.filemanagerforwearosv1.fileUtils.bean;

/** One file category of the menu and how many files the scan found in it. */
public class Category {
    private String categoryName;
    private int categoryNums;

    public Category(String categoryName, int categoryNums) {
        this.categoryName = categoryName;
        this.categoryNums = categoryNums;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryNums() {
        return categoryNums;
    }
}
