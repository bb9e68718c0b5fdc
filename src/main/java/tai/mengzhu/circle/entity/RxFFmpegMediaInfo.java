/*
 * Asks RxFFmpeg for a file's media info and keeps only the video stream bit rate, parsed from
 * semicolon-separated key=value pairs.
 */
package tai.mengzhu.circle.entity;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

public class RxFFmpegMediaInfo {
    private static final String BIT_RATE_TITLE = "videostream_codecpar_bit_rate";
    private float bitRate;

    public RxFFmpegMediaInfo(String mediaInfo) {
        String allMediaInfo = RxFFmpegInvoke.getInstance().getMediaInfo(mediaInfo);
        String[] split = allMediaInfo.split(";");
        for (String s : split) {
            String[] keyValue = s.split("=");
            // Entries without '=' are skipped, a repeated key lets the last value win, and bitRate
            // stays 0 when the key never appears.
            if (keyValue.length > 1 && keyValue[0].equals(BIT_RATE_TITLE)) {
                //去除单位，只拿取值
                bitRate = Float.parseFloat(keyValue[1].substring(0, keyValue[1].lastIndexOf(" ")));
            }
        }
    }

    public float getBitRate() {
        return bitRate;
    }

    public void print() {
        System.out.println("RxFFmpegMediaInfo{" +
                "bitRate=" + bitRate +
                '}');
    }
}
