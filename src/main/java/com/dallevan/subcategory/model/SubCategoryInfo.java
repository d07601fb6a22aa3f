/*
 * Holds one subcategory's paging state and content: its ids, types, title, a HomePageData list and
 * page counters. All values are set in the constructor. Only currentPage and isWebSeries have
 * setters, so they are the only fields that can change afterwards.
 */
package com.dallevan.subcategory.model;

import com.dallevan.model.HomePageData;

import java.util.List;

public class SubCategoryInfo {

    private int isWebSeries;
    private String subCategoryId,subCategoryType,categoryType,categoryTitle;
    private int currentPage;
    private int lastPage;
    private int totalData;

    /**
     * The parameters are renamed as they are stored: categoryId becomes subCategoryId and
     * categoryType1 becomes subCategoryType, while categoryType keeps its name. The list is stored
     * by reference, not copied.
     */
    public SubCategoryInfo(int total_data, int currentPage, int last_page,  String categoryType,String categoryId, String categoryType1, String category_title, List<HomePageData> category_multi_levels,int isWebSeries) {
        this.totalData=total_data;
        this.currentPage=currentPage;
        this.lastPage=last_page;
        this.categoryType=categoryType;
        this.subCategoryId=categoryId;
        this.subCategoryType=categoryType1;
        this.categoryTitle=category_title;
        this.categoryMultiLevels=category_multi_levels;
        this.isWebSeries=isWebSeries;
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

    public List<HomePageData> getCategoryMultiLevels() {
        return categoryMultiLevels;
    }

    /**
     * This field is declared after the getters but is assigned in the constructor like the others.
     */
    private List<HomePageData> categoryMultiLevels;

    /**
     * Callers move through pages by updating this value.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getIsWebSeries() {
        return isWebSeries;
    }

    public void setIsWebSeries(int isWebSeries) {
        this.isWebSeries = isWebSeries;
    }
}
