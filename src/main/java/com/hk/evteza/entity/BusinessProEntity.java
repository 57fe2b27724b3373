/*
 * Gson model for a merchant together with its project list. Unlike the other business models, it
 * has setters for name, description, business area and projects, so callers can change an instance
 * after parsing. Its image getter builds a URL instead of returning the stored value.
 */
package com.hk.evteza.entity;

import com.google.gson.annotations.SerializedName;
import com.hk.evteza.utils.NetUrls;

import java.util.List;

/**
 * 商家及其项目实体类
 */
public class BusinessProEntity {

    @SerializedName("ID")
    private long ID;//,--商家ID
    @SerializedName("Name")
    private String Name;//,--商家名称
    @SerializedName("Description")
    private String Description;//,--商家描述
    @SerializedName("BusinessCircle")
    private String BusinessCircle;//,--商圈
    @SerializedName("CategoryName")
    private String CategoryName;//,--分类名称
    /**
     * Holds the value exactly as parsed; only getShowImg turns it into a URL.
     */
    @SerializedName("ShowImg")
    private String ShowImg;//,--商家图片
    @SerializedName("ProjectList")
    private List<ProjectEntity> ProjectList;//,--项目列表

    public long getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getBusinessCircle() {
        return BusinessCircle;
    }

    public void setBusinessCircle(String businessCircle) {
        BusinessCircle = businessCircle;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public String getShowImg() {
        // Calls NetUrls.getImageUrl on every read, so the field itself is never rewritten.
        return NetUrls.getImageUrl(ShowImg);
    }

    public List<ProjectEntity> getProjectList() {
        return ProjectList;
    }

    public void setProjectList(List<ProjectEntity> projectList) {
        // Replaces the list reference; the list passed in is stored as given.
        ProjectList = projectList;
    }
}
