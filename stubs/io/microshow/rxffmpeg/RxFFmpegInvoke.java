package io.microshow.rxffmpeg;

import android.media.MediaMetadataRetriever;

/**
 * Stand-in for RxFFmpeg (io.microshow.rxffmpeg): the media info of a file as "key=value;" pairs,
 * here only the video bit rate in kb/s, read with the platform's MediaMetadataRetriever.
 */
public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public String getMediaInfo(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // The platform's bit rate covers the whole file, not only the video stream.
            String bitRate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            return bitRate == null ? "" : "videostream_codecpar_bit_rate=" + Long.parseLong(bitRate) / 1000f + " kb/s;";
        } catch (RuntimeException e) {
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
