/*
 * Holds parallel label and icon arrays for two- and three-option popup menus; entry i of each
 * names array pairs with entry i of its icon array.
 */
package com.hk.evteza.utils;

import com.hk.evteza.R;

public class NewsTextUtil {

	
	
	// 2 个选项
	public static final String[] popNames_2_filter = { "收藏", "分享"};

	public static final int[] popResIds_2_filter = {
		R.drawable.icon_collection, R.drawable.icon_share};

	// 3 个选项
	public static final String[] popNames_3_filter = { "收藏", "分享", "搜索" };

	public static final int[] popResIds_3_filter  = {
		R.drawable.icon_collection, R.drawable.icon_share, R.drawable.icon_search };


}
