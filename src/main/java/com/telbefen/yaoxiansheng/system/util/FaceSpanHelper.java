/*
 * Replaces emoticon codes in a SpannableString with inline images. Each regex match at or after
 * the start index is looked up in FaceView.faceMap to get a drawable resource id. That bitmap is
 * decoded, scaled to a size-dp square and set as an ImageSpan over the matched text. The method
 * then recurses from the end of that match and stops its own loop. The same SpannableString is
 * changed in place and returned.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.telbefen.yaoxiansheng.system.view.faceView.FaceView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceSpanHelper {
	
	/**
	 * 给字符串的特定字符串设置相关表情
	 * @param context
	 * 上下文
	 * @param size
	 * 设置表情的相对大小
	 * @param spannableString
	 * 要设置的字符串
	 * @param regex
	 * 特定字符串的(正则表达式)样式
	 * @param index
	 * 设置座标的起始点，包括开始的
	 * @return
	 */
	public static SpannableString addFaceSpan(Context context, int size,
			SpannableString spannableString, String regex, int index) {
		Pattern pattern = Pattern.compile(regex,
				Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(spannableString);
		while (matcher.find()) {
			String faceImgName = matcher.group();
			// Matches before index belong to text that an earlier call in the recursion has
			// already handled, so they are skipped.
			if (matcher.start() < index) {
				continue;
			}
			ImageSpan imageSpan = null;
			Bitmap bmp = null;
			//取得表情的数值
			if(FaceView.faceMap.containsKey(faceImgName)){
				// The map value is turned into a resource id through toString and parseInt, so it
				// must be numeric.
				bmp = BitmapFactory.decodeResource(context.getResources(),Integer.parseInt(FaceView.faceMap.get(faceImgName).toString()));
				bmp = Bitmap.createScaledBitmap(bmp, DensityUtil.dip2px(context, size),DensityUtil.dip2px(context, size), true);
			}
			if (bmp == null) {
				continue;
			}
			imageSpan = new ImageSpan(context,bmp);
			// Example, if both codes match the regex and are in faceMap: for "[smile]hi[cry]" with
			// index 0, the first span covers 0 to 7. The recursive call with index 7 then spans 9
			// to 14, which is the full length, so it does not recurse further.
			int end = matcher.start() + faceImgName.length();
			spannableString.setSpan(imageSpan, matcher.start(), end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			if (end < spannableString.length()) {
				// 如果整个字符串还未验证完，则继续。。
				addFaceSpan(context, size, spannableString, regex, end);
			}
			break;
		}
		return spannableString;
	}

}
