package com.hk.evteza.net.entity;

/*
* 获取商家列表请求类
* */
public class BusinessBody extends PageBody {
}
