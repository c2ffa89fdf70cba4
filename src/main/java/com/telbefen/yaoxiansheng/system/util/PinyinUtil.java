/*
 * Builds comma-separated pinyin search keys and index section labels. toPinyin writes each
 * character above 128 as its candidate readings and each other character as is, with spaces
 * between characters. parseKeyCounts splits that text into one map of readings per character.
 * combineKeys then forms every combination by concatenation. getInitial maps the first character
 * of a string to an uppercase letter or to a fixed label for 0, 1 or 2.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 拼音工具类
 */
public class PinyinUtil {
	/**
	 * 获取拼音首字母
	 * 
	 * @param character
	 *            字符串
	 * @return 拼音首字母：大写
	 */
	public static String getInitial(String character) {
		// Null or empty input returns this default, as does any first character not handled below,
		// such as '5' or a Chinese character.
		String hcl = "定位";
		if (TextUtils.isEmpty(character)) {
			return hcl;
		}
		// Only the first character counts: "beijing" gives "B", and "1abc" gives 最近.
		character = character.substring(0, 1);
		Pattern p = Pattern.compile("^[A-Za-z]+$");
		if (p.matcher(character).matches()) {
			hcl = character.toUpperCase();
		} else if ("0".equals(character)) {
			hcl = "定位";
		} else if ("1".equals(character)) {
			hcl = "最近";
		} else if ("2".equals(character)) {
			hcl = "热门";
		}

		return hcl;
	}

	/**
	 * 各个字符的组合：将每个字符的候选拼音依次拼接，结果以逗号分隔
	 * 
	 * @param lists
	 *            每个字符的候选拼音
	 * @return 所有组合，以逗号分隔
	 */
	private static String combineKeys(List<Map<String, Integer>> lists) {
		// Each pass appends every reading of the next character to every combination built so far.
		// For example, readings "x,y" then "z" give "xz" and "yz".
		Map<String, Integer> keysOld = null;
		for (int i = 0; i < lists.size(); i++) {
			Map<String, Integer> keysNew = new Hashtable<String, Integer>();
			if (keysOld != null) {
				String[] keys = keysOld.keySet().toArray(new String[0]);
				for (String key : keys) {
					for (String current : lists.get(i).keySet()) {
						keysNew.put(key + current, 1);
					}
				}
				// With input from parseKeyCounts every map has at least one key, so keysNew is
				// never empty and always replaces the old set.
				if (keysNew != null && keysNew.size() > 0) {
					keysOld.clear();
				}
			} else {
				for (String current : lists.get(i).keySet()) {
					keysNew.put(current, 1);
				}
			}
			keysOld = keysNew != null && keysNew.size() > 0 ? keysNew : keysOld;
		}
		// Hashtable iteration order is unspecified, so the order of keys in the result can vary.
		String result = "";
		if (keysOld != null) {
			for (String key : keysOld.keySet()) {
				result = result + key + ",";
			}
		}
		// Drops the trailing comma; an empty set gives "".
		return result.length() > 0 ? result.substring(0, result.length() - 1)
				: result;
	}

	/**
	 * 汉字转拼音、数字
	 * 
	 * @param str
	 *            要放入数据库的字符串，例如：中国，或者123
	 * @return 所有拼音组合，以逗号分隔
	 */
	public static String toPinyin(String str) {
		// These fixed readings replace pinyin4j's candidate list, so each of these characters
		// yields one key instead of several combinations.
		HashMap<Character, String> hcl = new HashMap<Character, String>();

		hcl.put('长', "chang");
		hcl.put('阿', "a");
		hcl.put('沈', "shen");
		hcl.put('朝', "chao");
		hcl.put('齐', "qi");
		hcl.put('无', "wu");
		hcl.put('宿', "su");
		hcl.put('厦', "xia");

		StringBuffer pySb = new StringBuffer();

		// str must be non-null.
		char[] nameChar = str.toCharArray(); // 将字符串转化成数值便于比较
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		// ü 以 v 表示
		defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
		// 设置小写
		defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		// 设置不显示声调
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		for (int i = 0; i < nameChar.length; i++) { // 便利输入的对象转化后的值
			// pinyin4j returns null for a char that is not a Chinese character, so such a char
			// adds only an empty token. ASCII characters such as digits are kept as they are.
			if (nameChar[i] > 128) { // 字符值大于128为汉字
				if (hcl.containsKey(nameChar[i])) {
					pySb.append(hcl.get(nameChar[i])); // 多音字取固定读音
					pySb.append(" ");
				} else {
					try {
						// 添加每个字符的拼音
						String genStr[] = PinyinHelper.toHanyuPinyinStringArray(
								nameChar[i], defaultFormat);
						if (genStr != null) {
							for (int d = 0; d < genStr.length; d++) {
								pySb.append(genStr[d]);
								// Toneless readings that differ only in tone repeat here;
								// parseKeyCounts counts them, and combineKeys keeps each one once.
								if (d != genStr.length - 1) {
									pySb.append(",");
								}
							}
						}
					} catch (BadHanyuPinyinOutputFormatCombination e) {
						e.printStackTrace();
					}
				}
			} else {
				pySb.append(nameChar[i]); // 直接添加字符到末尾
			}
			// The space separates characters, which gives one map per character. Any empty token
			// becomes an empty key and leaves the combinations unchanged.
			pySb.append(" ");
		}
		return combineKeys(parseKeyCounts(pySb.toString()));
	}

	/**
	 * 按空格拆分为各个字符，再按逗号统计每个字符中各拼音出现的次数
	 * 
	 * @param keys
	 * @return 每个字符的拼音及其次数
	 */
	private static List<Map<String, Integer>> parseKeyCounts(String keys) {
		List<Map<String, Integer>> result = new ArrayList<Map<String, Integer>>();
		String[] strs = keys.split(" ");
		for (String st : strs) {
			Map<String, Integer> counts = new Hashtable<String, Integer>();
			for (String s : st.split(",")) {
				Integer count = counts.get(s);
				if (count == null) {
					counts.put(s, new Integer(1));
				} else {
					counts.remove(s);
					counts.put(s, count.intValue() + 1);
				}
			}
			result.add(counts);
		}
		return result;
	}
}
