/*
 * Stand-in for SpEditTool's mention (not served by the registry): a mentioned user. Its spannable
 * string is "@name " with this object attached as a span over it, so the edit text can find the
 * mention again (getSpans(..., MentionUser.class)).
 */
package spedit.mention;

import android.text.SpannableString;
import android.text.Spanned;

public class MentionUser {
    private final String name;

    public MentionUser(String name) {
        this.name = name;
    }

    public CharSequence getSpannableString() {
        SpannableString text = new SpannableString("@" + name + " ");
        text.setSpan(this, 0, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    @Override
    public String toString() {
        return "MentionUser{" + name + "}";
    }
}
