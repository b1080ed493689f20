/*
 * Builds a plain dialog with a message and buttons stacked under it, and routes button clicks
 * through a main-thread Handler. setButton stores, per button slot, the view and a message whose
 * what is the button code and whose obj is the listener. The handler calls that listener with the
 * dialog and code, while what 1 dismisses the DialogInterface in obj. The caller shows payload
 * after adding buttons.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small dialog (the payload) with a text and up to three buttons. A button's click sends its
 * message, which calls its listener, and then message 1, which dismisses the dialog.
 */
public final class PopupMenuHolder {
    public View firstView;
    public View secondView;
    public View thirdView;
    public Message firstMessage;
    public Message secondMessage;
    public Message thirdMessage;
    public final Dialog payload;
    private final LinearLayout layout;

    /**
     * Bound to the main looper, so listeners and dismiss run on the UI thread whichever thread
     * sends.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The button codes are -1, -2 and -3, so they never clash with 1, the dismiss code.
            if (msg.what == 1) {
                ((DialogInterface) msg.obj).dismiss();
            } else {
                ((DialogInterface.OnClickListener) msg.obj).onClick(payload, msg.what);
            }
        }
    };

    public PopupMenuHolder(Context context, CharSequence text) {
        payload = new Dialog(context);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        TextView textView = new TextView(context);
        textView.setText(text);
        layout.addView(textView);
        payload.setContentView(layout);
    }

    /** which is DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL. */
    public void setButton(int which, CharSequence label, DialogInterface.OnClickListener listener) {
        Button button = new Button(layout.getContext());
        button.setText(label);
        button.setOnClickListener(new ClickDispatcher(this, 1));
        layout.addView(button);
        Message message = handler.obtainMessage(which, listener);
        if (which == DialogInterface.BUTTON_POSITIVE) {
            firstView = button;
            firstMessage = message;
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            secondView = button;
            secondMessage = message;
        } else {
            thirdView = button;
            thirdMessage = message;
        }
    }
}
