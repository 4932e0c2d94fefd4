/*
 * A DialogCommon that cannot be dismissed with Back or an outside tap. Taps are routed to a
 * listener typed for this class.
 */
package com.galvevia.common.widgets.dialog;

import android.content.Context;

/**
 * The dialog shown when the session is gone: its buttons lead to signing in again.
 */
public class ReLoginDialogCommen extends DialogCommon {

    /**
     * Declared separately so callbacks receive a ReLoginDialogCommen rather than the base type.
     */
    public interface DialogClick {
        void okClick(ReLoginDialogCommen dialog);

        void calcelClick(ReLoginDialogCommen dialog);
    }

    private DialogClick reLoginClick;

    public ReLoginDialogCommen(Context context) {
        super(context);
        // Leaves the two buttons as the only way out of the dialog.
        setCancelable(false);
    }

    @Override
    public ReLoginDialogCommen setMessage(String text) {
        super.setMessage(text);
        return this;
    }

    public ReLoginDialogCommen setDialogClick(String okText, String cancelText, DialogClick click) {
        setButtons(okText, cancelText);
        reLoginClick = click;
        return this;
    }

    /**
     * Both overrides bypass the base listener, so only the listener passed to this class's
     * setDialogClick receives taps.
     */
    @Override
    protected void okClick() {
        reLoginClick.okClick(this);
    }

    @Override
    protected void calcelClick() {
        reLoginClick.calcelClick(this);
    }
}
