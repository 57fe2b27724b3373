/*
 * Holds one announcement's title, publish time and content. Gson fills it from the Title,
 * CreateTime and Content keys, and it is passed between components as a Parcelable.
 */
package com.hk.evteza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 公告消息实体类
 */
public class BulletinEntity implements Parcelable {

    @SerializedName("Title")
    private String Title;//标题
    @SerializedName("CreateTime")
    private String CreateTime;//发布时间
    @SerializedName("Content")
    private String Content;//内容

    /**
     * Gson can build instances through this no-argument constructor and then set the fields
     * directly.
     */
    public BulletinEntity() {
    }

    public String getTitle() {
        return Title;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getContent() {
        return Content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor, which reads the same three strings back in
        // sequence; changing one side alone mixes the fields up.
        dest.writeString(this.Title);
        dest.writeString(this.CreateTime);
        dest.writeString(this.Content);
    }

    protected BulletinEntity(Parcel in) {
        this.Title = in.readString();
        this.CreateTime = in.readString();
        this.Content = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<BulletinEntity> CREATOR = new Creator<BulletinEntity>() {
        @Override
        public BulletinEntity createFromParcel(Parcel source) {
            return new BulletinEntity(source);
        }

        @Override
        public BulletinEntity[] newArray(int size) {
            return new BulletinEntity[size];
        }
    };
}
