/*
 * Holds the paging position and labels of one home category: total item count, current and last
 * page, title, type and sub-category id.
 */
package com.dallevan.home.model;

public class HomeCategoryInfo {
    private int totalData;
    private int currentPage;
    private int lastPage;
    private String categoryTitle;
    private String categoryType;
    private String subCategoryId;
    private String subCategoryType;

    /**
     * The parameters come in a different order from the field declarations: the three counts
     * first, then title before type, then sub-category id.
     */
    public HomeCategoryInfo(int totalData, int currentPage, int lastPage,String categoryTitle, String categoryType,
                            String subCategoryId) {
        this.totalData = totalData;
        this.currentPage = currentPage;
        this.lastPage = lastPage;
        this.categoryType = categoryType;
        this.subCategoryId = subCategoryId;
        this.subCategoryType = subCategoryType;
        this.categoryTitle = categoryTitle;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public int getTotalData() {
        return totalData;
    }

    public String getSubCategoryType() {
        return subCategoryType;
    }

    public String getCategoryType() {
        return categoryType;
    }
    public String getCategoryTitle() {
        return categoryTitle;
    }

    /**
     * The only setter, so currentPage is the one value that can change after construction while
     * the totals and labels stay fixed.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
