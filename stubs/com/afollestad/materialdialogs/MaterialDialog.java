// Stand-in for the material-dialogs library (not served): the builder calls the app makes, handed
// on to android.app.AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MaterialDialog {
    private final AlertDialog dialog;

    private MaterialDialog(Builder builder) {
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setMessage(builder.content)
                .setPositiveButton(builder.positiveText, listener(builder.onPositive, DialogAction.POSITIVE))
                .setNegativeButton(builder.negativeText, listener(builder.onNegative, DialogAction.NEGATIVE))
                .create();
    }

    private DialogInterface.OnClickListener listener(final SingleButtonCallback callback, final DialogAction action) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (callback != null) {
                    callback.onClick(MaterialDialog.this, action);
                }
            }
        };
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        private final Context context;
        private int title, content, positiveText, negativeText;
        private SingleButtonCallback onPositive, onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int title) {
            this.title = title;
            return this;
        }

        public Builder content(int content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(int positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder negativeText(int negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog materialDialog = new MaterialDialog(this);
            materialDialog.dialog.show();
            return materialDialog;
        }
    }
}
