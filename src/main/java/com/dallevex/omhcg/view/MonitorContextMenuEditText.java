/*
 * Takes over the paste item of the text context menu. Every other item, and a paste with nothing
 * usable on the clipboard, goes to the default handling.
 */
package com.dallevex.omhcg.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The chat input. It watches its text context menu: a paste inserts the clipboard's plain text,
 * so styled text from elsewhere does not carry its formatting into a message.
 */
public class MonitorContextMenuEditText extends AppCompatEditText {

    public MonitorContextMenuEditText(Context context) {
        super(context);
    }

    public MonitorContextMenuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorContextMenuEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0 && getText() != null) {
                // coerceToText gives text for any clip item, and toString then drops the spans, so
                // only plain characters are inserted.
                CharSequence text = clip.getItemAt(0).coerceToText(getContext());
                // Selection offsets are -1 when there is no selection, so the text then goes in at
                // the start.
                int start = Math.max(0, getSelectionStart());
                int end = Math.max(0, getSelectionEnd());
                // min and max put the range in order, since a selection made backwards has its
                // start after its end. A selected range is replaced by the pasted text.
                getText().replace(Math.min(start, end), Math.max(start, end), text.toString());
                // Returning true keeps the default paste from inserting the clip a second time.
                return true;
            }
        }
        return super.onTextContextMenuItem(id);
    }
}
