/*
 * Turns a Chinese string into pinyin forms by walking the token list HanziToPinyin returns: the
 * full spelling, per-token initials, or the first letter only.
 */
package com.hk.evteza.utils;

import java.util.List;

/**
 * 拼音实用函数
 * 
 * 
 */
public final class PinyinUtil {

	/**
	 * 根据汉字返回全名拼音
	 * 
	 * @param buffer
	 * @return
	 */
	public static final String getFullPinYin(String buffer) {
		StringBuffer sb = new StringBuffer();
		List<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(buffer);
		for(HanziToPinyin.Token token : tokens){
			sb.append(token.target);
		}

		return sb.toString();
	}

	/**
	 * 根据汉字返回拼音缩写
	 * 
	 * @param buffer
	 * @return
	 */
	public static final String getFirstPinYin(String buffer) {
		StringBuffer sb = new StringBuffer();
		List<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(buffer);
		for(HanziToPinyin.Token token : tokens){
			// Takes one character per token, so each token's target must be non-empty or charAt(0)
			// throws.
			sb.append(token.target.charAt(0));
		}

		return sb.toString();
	}
	
	/**
	 * 根据汉字返回第一个拼音字符
	 * 
	 * @param buffer
	 * @return
	 */
	public static final String getInitialCharacter(String buffer) {
		List<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(buffer);
		// Needs at least one token: get(0) on an empty list throws IndexOutOfBoundsException.
		return tokens.get(0).target.charAt(0) + "";
	}
}
