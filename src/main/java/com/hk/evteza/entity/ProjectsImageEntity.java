/*
 * Describes one gallery image of a project, decoded by Gson inside ProjectsDetailsEntity's
 * ImageList.
 */
package com.hk.evteza.entity;

import com.google.gson.annotations.SerializedName;
import com.hk.evteza.utils.NetUrls;

public class ProjectsImageEntity {

    @SerializedName("ProductID")
    private long ProductID;

    @SerializedName("ShowImg")
    private String ShowImg;

    /**
     * IsMain is a Boolean and can be null; Sort is an int that defaults to 0.
     */
    @SerializedName("IsMain")
    private Boolean IsMain;

    @SerializedName("Sort")
    private int Sort;


    public long getProductID() {
        return ProductID;
    }

    public void setProductID(long productID) {
        ProductID = productID;
    }

    /**
     * Returns the NetUrls.getImageUrl result for the stored value, not the raw text given to
     * setShowImg.
     */
    public String getShowImg() {
        return NetUrls.getImageUrl(ShowImg);
    }

    public void setShowImg(String showImg) {
        ShowImg = showImg;
    }

    public Boolean getMain() {
        return IsMain;
    }

    public void setMain(Boolean main) {
        IsMain = main;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }
}
