/*
 * A plain IChoice item with an id, a name and a selection flag. The flag starts false and only
 * setIsChoice changes it. The no-argument constructor leaves id at 0 and name null for the setters
 * to fill.
 */
package com.hk.evteza.entity;

/**
 * 可多选的条目(id和名字)
 */
public class ChoiceEntity implements IChoice {

    private long id;
    private String name;
    private boolean isChoice;

    public ChoiceEntity() {
    }

    public ChoiceEntity(long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean isChoice() {
        return isChoice;
    }

    @Override
    public void setIsChoice(boolean bool) {
        isChoice = bool;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
