/*
 * Describes one folder of local images: its path, the path of its first image and the number of
 * images it holds.
 */
package com.hk.evteza.entity;

/**
 * 本地图片目录
 */
public class ImageFolder {

    private String dir;//目录路径
    private String firstImagePath;//第一张图片的路径
    private int count;//图片数量

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * 目录名:路径的最后一段,没有"/"时(如"全部")就是整个dir
     */
    public String getName() {
        // For example, "/sdcard/DCIM/Camera" has its last "/" at index 12, so this returns
        // "Camera". A dir ending in "/" gives an empty name, and a null dir throws.
        return dir.substring(dir.lastIndexOf("/") + 1);
    }
}
