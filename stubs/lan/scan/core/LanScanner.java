package lan.scan.core;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;

import lan.scan.core.model.Device;

/**
 * Stand-in for lan.scan.core's LanScanner (no registry serves that library): lists the devices of
 * the kernel's neighbour table, /proc/net/arp (the setting "arp.table" names another table file).
 * It sends no probe to any address.
 */
public class LanScanner {
    private static final LanScanner INSTANCE = new LanScanner();

    public static LanScanner getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the table on a worker thread: onDeviceFound for each complete entry (one with a MAC),
     * then onScanFinished with all of them, also when the table cannot be read.
     */
    public void scan(ScanCallback callback) {
        new Thread(() -> {
            ArrayList<Device> devices = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new FileReader(System.getProperty("arp.table", "/proc/net/arp")))) {
                reader.readLine();
                String line;
                while ((line = reader.readLine()) != null) {
                    // IP address, HW type, Flags, HW address, Mask, Device
                    String[] columns = line.trim().split("\\s+");
                    if (columns.length < 4 || columns[3].equals("00:00:00:00:00:00")) {
                        continue;
                    }
                    Device device = new Device(columns[0], columns[3]);
                    devices.add(device);
                    callback.onDeviceFound(device);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            callback.onScanFinished(devices);
        }).start();
    }

    public interface ScanCallback {
        void onScanFinished(ArrayList<Device> list);

        void onDeviceFound(Device device);
    }
}
