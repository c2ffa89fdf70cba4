/*
 * Wraps HttpURLConnection for three kinds of request: a URL-encoded form POST, a multipart upload
 * of text and file parts, and a GET that saves the body to a file. Each method opens its own
 * connection and disconnects it in a finally block, so no state is kept between calls. Bodies pass
 * through the copy helper in 8 KB chunks, and text is always decoded as UTF-8. post signals
 * failure with the text "error" or an exception, upload turns I/O failures into "error", and
 * download returns false or throws.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

/**
 * 网络请求: form POST, multipart upload and file download over HttpURLConnection.
 */
public class HttpClient {

	/**
	 * Used for URL encoding, for the request bodies and for decoding responses.
	 */
	private static final String CHARSET = "UTF-8";
	/** Timeout for uploads and downloads, which may be large. */
	private static final int TRANSFER_TIMEOUT = 30000;

	/**
	 * True when the device has a connected network.
	 */
	public boolean isNetworkAvailable(Context context) {
		// getActiveNetworkInfo returns null when no network is active, and the check below treats
		// that as unavailable.
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Form POST; returns the response body, or "error" when the server does not answer 200.
	 */
	public String post(String url, int timeoutMs, HashMap<String, String> params)
			throws IOException, TimeoutException {
		// Builds key=value pairs joined by '&', each part URL-encoded, with a null value sent as
		// empty: {a=1, b=null} gives a=1&b=. The order of the pairs follows HashMap iteration.
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(entry.getKey(), CHARSET)).append('=')
					.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), CHARSET));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// The same timeout limits both the connect step and each read.
			conn.setConnectTimeout(timeoutMs);
			conn.setReadTimeout(timeoutMs);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + CHARSET);
			OutputStream os = conn.getOutputStream();
			os.write(body.toString().getBytes(CHARSET));
			os.close();
			// Any status other than 200, including other 2xx codes, returns "error" without
			// reading the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return "error";
			}
			return readText(conn.getInputStream());
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * Multipart POST: each params entry is a text part, each files entry a file part named after
	 * its key. Returns the response body, or "error" on any failure.
	 */
	public String upload(String url, HashMap<String, String> params, HashMap<String, File> files) {
		// The boundary is four dashes followed by the current time in hex; a time of 255 ms would
		// give ----ff.
		String boundary = "----" + Long.toHexString(System.currentTimeMillis());
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TRANSFER_TIMEOUT);
			conn.setReadTimeout(TRANSFER_TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			// Text parts are written before file parts. Each part starts with its boundary line,
			// and a null value is sent as an empty part.
			for (Map.Entry<String, String> entry : params.entrySet()) {
				out.write(("--" + boundary + "\r\n"
						+ "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n"
						+ (entry.getValue() == null ? "" : entry.getValue()) + "\r\n").getBytes(CHARSET));
			}
			for (Map.Entry<String, File> entry : files.entrySet()) {
				File file = entry.getValue();
				out.write(("--" + boundary + "\r\n"
						+ "Content-Disposition: form-data; name=\"" + entry.getKey()
						+ "\"; filename=\"" + file.getName() + "\"\r\n"
						+ "Content-Type: application/octet-stream\r\n\r\n").getBytes(CHARSET));
				// Each file is streamed into the request, and its stream is closed even if copying
				// fails. The CRLF written after it ends the part.
				InputStream in = new FileInputStream(file);
				try {
					copy(in, out);
				} finally {
					in.close();
				}
				out.write("\r\n".getBytes(CHARSET));
			}
			// The closing boundary carries two extra dashes and must follow the last part for the
			// server to see the end of the form.
			out.write(("--" + boundary + "--\r\n").getBytes(CHARSET));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return "error";
			}
			return readText(conn.getInputStream());
		} catch (IOException e) {
			e.printStackTrace();
			return "error";
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * GET url into localPath; true only when the whole body was written. A partial file is
	 * removed.
	 */
	public boolean download(String url, String localPath) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(TRANSFER_TIMEOUT);
			conn.setReadTimeout(TRANSFER_TIMEOUT);
			conn.setRequestMethod("GET");
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			// getContentLength gives -1 when the length is unknown, and in that case the size
			// check below is skipped.
			long expected = conn.getContentLength();
			File file = new File(localPath);
			// Missing parent directories are created first, because opening the output stream
			// needs them.
			if (file.getParentFile() != null && !file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			long written;
			try {
				// The inner finally closes both streams on every path. The outer catch then
				// deletes the partial file before rethrowing.
				try {
					written = copy(in, out);
				} finally {
					out.close();
					in.close();
				}
			} catch (IOException e) {
				file.delete();
				throw e;
			}
			// A short body also deletes the file and returns false: for example, 900 bytes written
			// when 1000 were announced.
			if (expected >= 0 && written != expected) {
				file.delete();
				return false;
			}
			return true;
		} finally {
			conn.disconnect();
		}
	}

	/** Same as download. */
	public boolean downloadFile(String url, String localPath) throws IOException {
		return download(url, localPath);
	}

	/**
	 * Returns the number of bytes copied. It reads until the end of the stream and leaves both
	 * streams open.
	 */
	private static long copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		long total = 0;
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
			total += n;
		}
		return total;
	}

	/**
	 * Reads the whole body into memory, then closes the input stream itself.
	 */
	private static String readText(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			copy(in, bytes);
		} finally {
			in.close();
		}
		return bytes.toString(CHARSET);
	}
}
