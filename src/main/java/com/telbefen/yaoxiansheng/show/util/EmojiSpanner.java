/*
 * Replaces text codes matching a regex with inline images inside a SpannableString. Each matched
 * code is looked up in FaceView.faceMap to get a drawable resource id. The drawable is decoded,
 * scaled to a square of size dp and attached as an ImageSpan. Codes that are not in the map stay
 * as plain text.
 */
package com.telbefen.yaoxiansheng.show.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.telbefen.yaoxiansheng.system.util.DensityUtil;
import com.telbefen.yaoxiansheng.system.view.faceView.FaceView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiSpanner {
	public static int emojiSize = 20;

	public static SpannableString buildSpannable(Context ct,
			int size, String content) {
		SpannableString content2 = new SpannableString(content);

		try {
			// Matching ignores case, so "[EMOJI_001]" is looked up as written and needs its own
			// faceMap key.
			applyEmojiSpans(
					ct,
					size,
					content2,
					Pattern.compile("\\[emoji_[0-9]{3}\\]",
							Pattern.CASE_INSENSITIVE), 0);
		} catch (Exception e) {
			// If span building fails, the string is still returned with whatever spans were set
			// before the failure.
			e.printStackTrace();
		}

		return content2;
	}

	public static SpannableString buildSpannableWithPattern(Context ct,
			int size, String content, String pattern) {
		SpannableString content2 = new SpannableString(content);
		// The pattern is compiled outside the try, so an invalid regex throws to the caller.
		Pattern pat = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);

		try {
			applyEmojiSpans(ct, size, content2, pat, 0);
		} catch (Exception e) {

		}

		return content2;
	}

	/**
	 * Each call spans the first known code at or after idx, recurses from that code's end and then
	 * leaves its loop. For example, with "[emoji_001]ab[emoji_002]" the first call spans 0..11.
	 * The nested call skips the match at 0 and spans 13..24, which ends the string.
	 */
	public static void applyEmojiSpans(Context ct, int size,
			SpannableString span, Pattern pattern, int idx) {
		Matcher matcher = pattern.matcher(span);

		imgloop: while (matcher.find()) {
			String code = matcher.group();
			if (matcher.start() < idx)
				continue;
			Bitmap emojiBmp = null;

			if (FaceView.faceMap.containsKey(code)) {
				// The map value is parsed as an int resource id; a NumberFormatException reaches
				// the caller's catch.
				Bitmap image = BitmapFactory.decodeResource(ct
						.getResources(),
						Integer.parseInt(FaceView.faceMap.get(code).toString()));

				emojiBmp = Bitmap.createScaledBitmap(image,
						DensityUtil.dpToPx(ct, size),
						DensityUtil.dpToPx(ct, size), true);

			}

			if (emojiBmp == null)
				continue imgloop;

			ImageSpan span2 = new ImageSpan(ct, emojiBmp);
			int startIdx = matcher.start();
			int endIdx = startIdx + code.length();
			span.setSpan(span2, startIdx, endIdx,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// the remaining matches are handled by a fresh matcher starting after this span
			if (endIdx < span.length()) {
				applyEmojiSpans(ct, size, span, pattern, endIdx);
			}
			break imgloop;
		}
	}
}
