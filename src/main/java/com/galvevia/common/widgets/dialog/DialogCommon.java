/*
 * A two-button dialog with no window title, built from dialog_common. Setters return the dialog so
 * calls can be chained. Each button tap goes to okClick or calcelClick, which a subclass can
 * override, and by default on to the DialogClick given to setDialogClick. The dialog does not
 * dismiss itself; the callback receives it so it can.
 */
package com.galvevia.common.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.galvevia.R;

/**
 * A message with an optional title and two buttons.
 */
public class DialogCommon extends Dialog implements View.OnClickListener {

    /**
     * Both callbacks receive the dialog so the listener can dismiss it.
     */
    public interface DialogClick {
        void okClick(DialogCommon dialog);

        void calcelClick(DialogCommon dialog);
    }

    private final TextView title;
    private final TextView message;
    private final TextView ok;
    private final TextView cancel;
    private DialogClick dialogClick;

    public DialogCommon(Context context) {
        super(context);
        // requestWindowFeature must come before setContentView, which Android enforces.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        title = (TextView) findViewById(R.id.dialog_title);
        message = (TextView) findViewById(R.id.dialog_message);
        ok = (TextView) findViewById(R.id.dialog_ok);
        cancel = (TextView) findViewById(R.id.dialog_cancel);
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    public DialogCommon setTitle(String text) {
        title.setText(text);
        // Makes the title visible whenever text is set.
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public DialogCommon setMessage(String text) {
        message.setText(text);
        return this;
    }

    /**
     * This must be called before a button is tapped, since okClick and calcelClick use the
     * listener without a null check.
     */
    public DialogCommon setDialogClick(String okText, String cancelText, DialogClick click) {
        setButtons(okText, cancelText);
        dialogClick = click;
        return this;
    }

    protected void setButtons(String okText, String cancelText) {
        ok.setText(okText);
        cancel.setText(cancelText);
    }

    @Override
    public void onClick(View v) {
        // Any click that is not on ok is handled as cancel; only the two buttons register this
        // listener.
        if (v == ok) {
            okClick();
        } else {
            calcelClick();
        }
    }

    protected void okClick() {
        dialogClick.okClick(this);
    }

    protected void calcelClick() {
        dialogClick.calcelClick(this);
    }
}
