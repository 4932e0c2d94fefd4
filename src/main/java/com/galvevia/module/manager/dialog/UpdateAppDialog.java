/*
 * Builds a version notice on DialogCommon: the title carries the version name, the message carries
 * desc, and there are two buttons.
 */
package com.galvevia.module.manager.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galvevia.common.widgets.dialog.DialogCommon;

/**
 * Tells of a new version with its log; 立即更新 opens the download path.
 */
public class UpdateAppDialog extends DialogCommon {

    public UpdateAppDialog(final Context context, String desc, final String path, String versionName) {
        super(context);
        setTitle("发现新版本 " + versionName);
        setMessage(desc);
        setDialogClick("立即更新", "以后再说", new DialogClick() {
            @Override
            public void okClick(DialogCommon dialog) {
                // path must parse to a URI that some app can view; if none can, startActivity
                // throws before the dialog is dismissed.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(path)));
                dialog.dismiss();
            }

            @Override
            public void calcelClick(DialogCommon dialog) {
                // Only closes the dialog; nothing is recorded, so the notice can show again next
                // time.
                dialog.dismiss();
            }
        });
    }
}
