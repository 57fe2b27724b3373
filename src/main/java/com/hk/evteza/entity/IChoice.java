package com.hk.evteza.entity;

/**
 * 可选中条目,用于判断是否为选中状态
 */
public interface IChoice {
    /**
     * 是否选中
     * @return boolean
     */
    boolean isChoice();

    /**
     * 设置是否选中
     * @param bool
     */
    void    setIsChoice(boolean bool);

    /**
     * 获取id
     * @return id
     */
    long    getId();

    /**
     * 获取名字
     * @return name
     */
    String  getName();
}
