/*
 * Static sample data for screens: list titles, banner drawables, choice lists shaped for
 * MultiChoiceAdapter, and city and region names. Each method builds a new list on every call, so
 * callers may change the ArrayList results freely; getNearbyListData's result is fixed-size
 * instead.
 */
package com.hk.evteza.data;

import com.hk.evteza.R;
import com.hk.evteza.entity.ChoiceEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 临时测试类
 */
public class Test {

    /**
     * Three entries, of which the first and third are the same string, so code that keys rows by
     * title will see a duplicate.
     */
    public static List<String> getHomeListData() {

        List<String> datalist = new ArrayList<String>(3);
        datalist.add("展会找兼职男女不限日结薪资");
        datalist.add("车展招聘礼仪模特");
        datalist.add("展会找兼职男女不限日结薪资");
        return datalist;
    }

    /**
     * Holds drawable resource ids, not loaded images, so they must go to a view setter that takes
     * resource ids.
     */
    public static List<Integer> getHomeBannerData() {
        List<Integer> tmp = new ArrayList<Integer>(3);
        tmp.add(R.drawable.tmp_banner_1);
        tmp.add(R.drawable.tmp_banner_2);
        tmp.add(R.drawable.tmp_banner_3);
        return tmp;
    }

    /**
     * Entry 0 has id 0, which MultiChoiceAdapter treats as the select-all row; with show-all on, a
     * second id-0 row would be prepended, and setData would pick that one instead.
     */
    public static List<ChoiceEntity> getJobClassifyData() {
        List<ChoiceEntity> datalist = new ArrayList<ChoiceEntity>(7);

        ChoiceEntity entity = new ChoiceEntity();
        entity.setId(0);
        entity.setName("全选");
        datalist.add(entity);

        ChoiceEntity entity1 = new ChoiceEntity();
        entity1.setId(1);
        entity1.setName("其他");
        datalist.add(entity1);

        ChoiceEntity entity2 = new ChoiceEntity();
        entity2.setId(2);
        entity2.setName("翻译");
        datalist.add(entity2);

        ChoiceEntity entity3 = new ChoiceEntity();
        entity3.setId(3);
        entity3.setName("促销");
        datalist.add(entity3);

        ChoiceEntity entity4 = new ChoiceEntity();
        entity4.setId(4);
        entity4.setName("设计");
        datalist.add(entity4);

        ChoiceEntity entity5 = new ChoiceEntity();
        entity5.setId(5);
        entity5.setName("会计");
        datalist.add(entity5);

        ChoiceEntity entity6 = new ChoiceEntity();
        entity6.setId(6);
        entity6.setName("模特");
        datalist.add(entity6);

        return datalist;
    }

    /**
     * Same layout as getJobClassifyData: id 0 is select-all and ids 1 to 6 are districts, so
     * getChoiceIds yields only district ids.
     */
    public static List<ChoiceEntity> getAreaListData() {
        List<ChoiceEntity> datalist = new ArrayList<ChoiceEntity>(7);

        ChoiceEntity entity = new ChoiceEntity();
        entity.setId(0);
        entity.setName("全选");
        datalist.add(entity);

        ChoiceEntity entity1 = new ChoiceEntity();
        entity1.setId(1);
        entity1.setName("新城区");
        datalist.add(entity1);

        ChoiceEntity entity2 = new ChoiceEntity();
        entity2.setId(2);
        entity2.setName("碑林区");
        datalist.add(entity2);

        ChoiceEntity entity3 = new ChoiceEntity();
        entity3.setId(3);
        entity3.setName("雁塔区");
        datalist.add(entity3);

        ChoiceEntity entity4 = new ChoiceEntity();
        entity4.setId(4);
        entity4.setName("莲湖区");
        datalist.add(entity4);

        ChoiceEntity entity5 = new ChoiceEntity();
        entity5.setId(5);
        entity5.setName("未央区");
        datalist.add(entity5);

        ChoiceEntity entity6 = new ChoiceEntity();
        entity6.setId(6);
        entity6.setName("长安区");
        datalist.add(entity6);

        return datalist;
    }

    public static List<ChoiceEntity> getNearbyListData() {

        // Arrays.asList gives a fixed-size list, so add or remove throws
        // UnsupportedOperationException; its first entry also has id 0, so MultiChoiceAdapter
        // would take the 500-metre option as select-all.
        List<ChoiceEntity> datalist = Arrays.asList(
                new ChoiceEntity(0, "500米"),
                new ChoiceEntity(1, "1公里"),
                new ChoiceEntity(2, "1.5公里"),
                new ChoiceEntity(3, "2公里"),
                new ChoiceEntity(4, "3公里"),
                new ChoiceEntity(5, "5公里"),
                new ChoiceEntity(6, "10公里"),
                new ChoiceEntity(7, "不限"));

        return datalist;
    }

    /**
     * Four names, kept in the order they are added.
     */
    public static List<String> getLastLocCityListData() {

        List<String> datalist = new ArrayList<String>(4);
        datalist.add("西安");
        datalist.add("北京");
        datalist.add("上海");
        datalist.add("深圳");

        return datalist;
    }

    /**
     * The capacity of 4 is only a starting size; the list grows to hold all 13 names.
     */
    public static List<String> getProvinceListData() {
        List<String> datalist = new ArrayList<String>(4);
        datalist.add("天津");
        datalist.add("山西");
        datalist.add("辽宁");
        datalist.add("吉林");
        datalist.add("黑龙江");
        datalist.add("上海");
        datalist.add("江苏");
        datalist.add("浙江");
        datalist.add("安徽");
        datalist.add("河北");
        datalist.add("北京");
        datalist.add("内蒙古");
        datalist.add("福建");

        return datalist;
    }

    /**
     * Twelve names in no sorted order.
     */
    public static List<String> getShanxiCityListData() {
        List<String> datalist = new ArrayList<String>(4);
        datalist.add("咸阳");
        datalist.add("渭南");
        datalist.add("汉中");
        datalist.add("安康");
        datalist.add("延安");
        datalist.add("榆林");
        datalist.add("杨凌");
        datalist.add("城固");
        datalist.add("宝鸡");
        datalist.add("西安");
        datalist.add("铜川");
        datalist.add("石泉");

        return datalist;
    }

    /**
     * Thirteen names; 杨凌 also appears in getShanxiCityListData.
     */
    public static List<String> getXianAreaListData() {

        List<String> datalist = new ArrayList<String>(4);
        datalist.add("碑林");
        datalist.add("未央");
        datalist.add("莲湖");
        datalist.add("金台");
        datalist.add("户县");
        datalist.add("临潼");
        datalist.add("高凌");
        datalist.add("杨凌");
        datalist.add("阎良");
        datalist.add("雁塔");
        datalist.add("新城");
        datalist.add("周至");
        datalist.add("长安");

        return datalist;
    }

    /**
     * 38 names in no sorted order, with 广州 listed twice, so an index built by first pinyin letter
     * would need sorting and could hold a duplicate.
     */
    public static List<String> getCityListData() {

        List<String> datalist = new ArrayList<String>(4);
        datalist.add("安康");
        datalist.add("安阳");
        datalist.add("北京");
        datalist.add("长兴");
        datalist.add("天津");
        datalist.add("成都");
        datalist.add("昆明");
        datalist.add("大连");
        datalist.add("上海");
        datalist.add("遵义");
        datalist.add("宁波");
        datalist.add("福州");
        datalist.add("景德镇");
        datalist.add("洱海");
        datalist.add("广州");
        datalist.add("牡丹江");
        datalist.add("合肥");
        datalist.add("济南");
        datalist.add("洛阳");
        datalist.add("银川");
        datalist.add("日照");
        datalist.add("温州");
        datalist.add("开平");
        datalist.add("佛山");
        datalist.add("哈尔滨");
        datalist.add("兰州");
        datalist.add("南京");
        datalist.add("厦门");
        datalist.add("泉州");
        datalist.add("广州");
        datalist.add("莆田");
        datalist.add("绵阳");
        datalist.add("攀枝花");
        datalist.add("沈阳");
        datalist.add("河南");
        datalist.add("武汉");
        datalist.add("青岛");
        datalist.add("徐州");

        return datalist;
    }

    /**
     * Eight names, in a list created with a starting capacity of 3.
     */
    public static List<String> getObjectiveDialogListData() {
        List<String> datalist = new ArrayList<String>(3);
        datalist.add("翻译");
        datalist.add("会计");
        datalist.add("保安");
        datalist.add("促销");
        datalist.add("调研");
        datalist.add("销售");
        datalist.add("临时工");
        datalist.add("网页设计");

        return datalist;
    }

    /**
     * Mutable record with public fields and no accessors; state is a bare int whose values come
     * from callers.
     */
    public static class JobEntity {
        public String jobTitle;
        public String salary;
        public String address;
        public String date;
        public String distance;
        public int state;
    }
}
