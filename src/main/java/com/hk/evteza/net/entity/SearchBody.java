/*
 * Paged search request adding a KeyWord string to PageBody's fields, sent under the key KeyWord.
 */
package com.hk.evteza.net.entity;

import com.google.gson.annotations.SerializedName;

/*
* 搜索
* */
public class SearchBody extends PageBody {
	@SerializedName("KeyWord")
	private String KeyWord;
	public String getKeyWord() {
		return KeyWord;
	}

	public void setKeyWord(String keyWord) {
		KeyWord = keyWord;
	}
}
