/*
 * Turns text into a list of tokens with pinyin4j. get scans the input one char at a time. Each
 * char that has a reading becomes an uppercase pinyin token without tones. Every other
 * non-whitespace char is gathered into a pending run that addToken flushes as one token. One
 * lazily created instance holds the output format configured in the constructor, and get is
 * synchronized on that instance.
 */
package com.hk.evteza.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;

/**
 * 汉字转拼音(由pinyin4j完成)。每个汉字一个Token，target为不带声调的大写拼音；
 * 连续的其他字符为一个Token，target为原文；空白只作分隔。
 */
public class HanziToPinyin {
    private static HanziToPinyin instance = null;
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private HanziToPinyin() {
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as "v", so 女 comes out as "NV".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static synchronized HanziToPinyin getInstance() {
        if (instance == null) {
            instance = new HanziToPinyin();
        }
        return instance;
    }

    public synchronized List<Token> get(String input) {
        List<Token> tokens = new ArrayList<Token>();
        StringBuilder other = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String[] pinyins = null;
            try {
                // For chars without a reading, such as Latin letters and digits, the result is
                // null, which sends them to the branches below.
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (pinyins != null && pinyins.length > 0) {
                // Flushing the pending run first keeps tokens in input order, so "ab中c" yields
                // "ab", "ZHONG", "c".
                addToken(tokens, other);
                // Only the first reading of a char with several readings is used.
                tokens.add(new Token(pinyins[0]));
            } else if (Character.isWhitespace(c)) {
                addToken(tokens, other);
            } else {
                other.append(c);
            }
        }
        // This final flush catches a run still open at the end of the input; an empty input
        // returns an empty list.
        addToken(tokens, other);
        return tokens;
    }

    private void addToken(List<Token> tokens, StringBuilder other) {
        // The check skips empty runs, so adjacent separators such as two spaces add no empty
        // token.
        if (other.length() > 0) {
            tokens.add(new Token(other.toString()));
            other.setLength(0);
        }
    }

    /**
     * target holds either a pinyin syllable or an original run of other chars.
     */
    public static class Token {
        public String target;

        public Token(String target) {
            this.target = target;
        }
    }
}
