/*
 * Paging fields inherited by list request bodies such as BusinessBody; the defaults hold until
 * setPageIndex or setPageSize replaces them.
 */
package com.hk.evteza.net.entity;

import com.google.gson.annotations.SerializedName;
import com.hk.evteza.utils.Config;

/**
 * 分页请求体,页码从1开始,每页默认20条
 */
public class PageBody {
	@SerializedName("PageIndex")
	private int PageIndex = 1;
	@SerializedName("PageSize")
	private int PageSize = Config.LIST_ITEM_COUNT;

	/**
	 * No range check is made, so any value, including 0 or a negative one, is sent as given.
	 */
	public void setPageIndex(int pageIndex) {
		PageIndex = pageIndex;
	}

	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}
}
