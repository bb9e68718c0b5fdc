package tai.mengzhu.circle.store;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;

/**
 * Storage and RAM figures. The storage methods take which storage: 0 the internal data partition,
 * any other value the external storage.
 */
public final class MemoryInfo {
    private MemoryInfo() {
    }

    /**
     * Type 0 reads the data partition and any other value reads external storage. StatFs reads the
     * figures of the file system that holds that path.
     */
    private static StatFs stat(int type) {
        File dir = type == 0 ? Environment.getDataDirectory() : Environment.getExternalStorageDirectory();
        return new StatFs(dir.getPath());
    }

    /** The used share of the storage in whole percent, 0 for a storage of no size. */
    public static int getUsedPercent(Context context, int type) {
        StatFs stat = stat(type);
        long total = stat.getTotalBytes();
        // Used is total minus available. The product comes before the division so integer division
        // cannot round the share to 0. For example, 64 GB total with 16 GB free gives 48 * 100 /
        // 64 = 75.
        return total == 0 ? 0 : (int) ((total - stat.getAvailableBytes()) * 100 / total);
    }

    public static String getTotalMemory(Context context, int type) {
        return Formatter.formatFileSize(context, stat(type).getTotalBytes());
    }

    public static String getAvailableMemory(Context context, int type) {
        return Formatter.formatFileSize(context, stat(type).getAvailableBytes());
    }

    /** Total, available and used RAM as the system reports it. */
    public static String getRunMemoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // The system gives no used figure, so it is derived as total minus available.
        long used = info.totalMem - info.availMem;
        return "总运行内存：" + Formatter.formatFileSize(context, info.totalMem) + "\n"
                + "可用运行内存：" + Formatter.formatFileSize(context, info.availMem) + "\n"
                + "已用运行内存：" + Formatter.formatFileSize(context, used) + "\n"
                + "内存不足：" + (info.lowMemory ? "是" : "否");
    }
}
