package com.quexin.pickmedialib.util.permission;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.Map;

import e.c.a.j0;

/**
 * Stand-in for pickmedialib's permission request (the maker's own library, not fetched): with the
 * permissions granted it calls onGranted at once; otherwise it shows the reason and, when the user
 * goes on, asks the system, then calls onGranted or onDenied.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public interface Callback {
        void onDenied();

        void onGranted();

        final class DefaultImpls {
            private DefaultImpls() {
            }

            public static void onDenied(Callback callback) {
            }
        }
    }

    public static void request(FragmentActivity activity, String reason, Callback callback, String... permissions) {
        if (j0.f(activity, permissions)) {
            callback.onGranted();
            return;
        }
        new QMUIDialog.MessageDialogBuilder(activity)
                .setMessage(reason)
                .addAction("取消", (dialog, index) -> {
                    dialog.dismiss();
                    callback.onDenied();
                })
                .addAction("去授权", (dialog, index) -> {
                    dialog.dismiss();
                    ask(activity, callback, permissions);
                })
                .show();
    }

    private static void ask(FragmentActivity activity, Callback callback, String[] permissions) {
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("permission-" + System.nanoTime(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    if (j0.f(activity, permissions)) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                });
        launcher[0].launch(permissions);
    }
}
