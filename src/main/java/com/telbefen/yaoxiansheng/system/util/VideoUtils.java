/*
 * Media helpers over file paths. They grab a frame or read the duration with
 * MediaMetadataRetriever, and join MP4 files by appending their tracks with mp4parser. The
 * exceptions each method catches are printed rather than thrown.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.LinkedList;
import java.util.List;

public class VideoUtils {
	public static Bitmap extractFrame(String src) {
		MediaMetadataRetriever retriever = null;
		Bitmap bitmap = null;
		try {
			retriever = new MediaMetadataRetriever();
			retriever.setDataSource(src);
			// The duration is read and discarded. The frame is the sync frame nearest one second,
			// and null is returned when there is none or setDataSource rejects the path.
			retriever
					.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			// frame at one second, in microseconds
			bitmap = retriever.getFrameAtTime(1000000L,
					MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		} finally {
			if (retriever != null) {
				try {
					retriever.release();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	public static void concatVideos(String[] videos, String target) {
		FileChannel channel = null;
		try {
			Movie[] inMovies = new Movie[videos.length];
			int index = 0;
			// Every input is parsed before any track is sorted, so a file that fails to parse ends
			// the join with nothing written.
			for (String item : videos) {
				inMovies[index] = MovieCreator.build(item);
				index++;
			}
			List<Track> videoTracks = new LinkedList<Track>();
			List<Track> audioTracks = new LinkedList<Track>();

			for (Movie m : inMovies) {
				for (Track t : m.getTracks()) {
					// Tracks are split by handler type, soun for audio and vide for video, and
					// other types are dropped. Order follows the input array, so appending keeps
					// the clips in sequence.
					if (t.getHandler().equals("soun")) {
						audioTracks.add(t);
					}
					if (t.getHandler().equals("vide")) {
						videoTracks.add(t);
					}
				}
			}
			Movie result = new Movie();
			if (audioTracks.size() > 0) {
				result.addTrack(new AppendTrack(audioTracks
						.toArray(new Track[audioTracks.size()])));
			}
			if (videoTracks.size() > 0) {
				result.addTrack(new AppendTrack(videoTracks
						.toArray(new Track[videoTracks.size()])));
			}

			Container out = new DefaultMp4Builder().build(result);

			// Opened in rw mode, which creates the target file if it does not exist.
			channel = new RandomAccessFile(String.format(target), "rw")
					.getChannel();
			out.writeContainer(channel);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (channel != null) {
				try {
					channel.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static String extractDuration(String src) {
		String dur = null;
		// Returns the duration string as stored in the metadata, or null when setDataSource
		// rejects the path.
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(src);
			dur = retriever
					.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		} finally {
			try {
				retriever.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return dur;
	}
}
