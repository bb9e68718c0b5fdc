/*
 * Builds two multi-line, Chinese-labelled texts. The CPU text takes the name from /proc/cpuinfo
 * and the cores and ABIs from the runtime and Build; the phone text comes from Build and the
 * display metrics.
 */
package tai.mengzhu.circle.store;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * The device's CPU and phone facts as text for the info screen.
 */
public final class HardwareInfo {
    /**
     * Only static methods; no instances.
     */
    private HardwareInfo() {
    }

    /** The CPU's name from /proc/cpuinfo (Build.HARDWARE when it names none), its cores and ABIs. */
    public static String getCpuInfo() {
        // The fallback kept when the file can't be read or has no matching line.
        String name = Build.HARDWARE;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The first line starting with either key wins. The text after the first colon,
                // trimmed, becomes the name: "model name : ABC" gives "ABC".
                if (line.startsWith("Hardware") || line.startsWith("model name")) {
                    name = line.substring(line.indexOf(':') + 1).trim();
                    break;
                }
            }
        } catch (IOException e) {
            // A read failure is only logged. name keeps Build.HARDWARE, or a name already found
            // before the failure.
            e.printStackTrace();
        }
        // availableProcessors counts the processors available to the VM at this moment.
        return "CPU型号：" + name + "\n"
                + "核心数：" + Runtime.getRuntime().availableProcessors() + "\n"
                + "指令集：" + TextUtils.join(", ", Build.SUPPORTED_ABIS);
    }

    public static String getPhoneInfo(Context context) {
        // widthPixels and heightPixels are those of the current orientation.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return "品牌：" + Build.BRAND + "\n"
                + "型号：" + Build.MODEL + "\n"
                + "制造商：" + Build.MANUFACTURER + "\n"
                + "Android版本：" + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")\n"
                + "分辨率：" + metrics.widthPixels + " x " + metrics.heightPixels + "\n"
                + "屏幕密度：" + metrics.densityDpi + " dpi";
    }
}
