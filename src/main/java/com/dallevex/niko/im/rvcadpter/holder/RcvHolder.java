/*
 * Wraps one RecyclerView item view and offers chainable setters that find a child view by id, then
 * change its text, color, typeface, image, listener, background or checked state. Every setter
 * goes through findView, which keeps found views in a SparseArray keyed by id, so binding the same
 * row again skips the view-tree search. createForLayout inflates with attachToRoot false, so the
 * new view has no parent when checkItemView inspects it in the constructor.
 */
package com.dallevex.niko.im.rvcadpter.holder;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.util.KLog;

public class RcvHolder extends RecyclerView.ViewHolder {

    private Context context;
    private View itemView;
    /**
     * Cache of child views by id, filled lazily by findView and kept for the life of this holder.
     */
    private SparseArray<View> views;

    static final String TAG = "RcvHolder";

    public RcvHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        checkItemView(itemView);
        this.views = new SparseArray<>();
    }

    public static RcvHolder create(Context context, View view) {
        return new RcvHolder(context, view);
    }

    public static RcvHolder createForLayout(Context context, ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new RcvHolder(context, view);
    }

    // Only logs when the item view is already attached to a parent; nothing is detached here.
    public static void checkItemView(View itemView) {
        if (itemView.getParent() != null) {
            KLog.error(TAG, "checkItemView " + Log.getStackTraceString(new Throwable("ViewHolder views must not be attached when created")));
            KLog.error(TAG, "tryClearViewParent Activity = " + itemView.getContext() + " itemView.getParent() = " + itemView.getParent() + "\n itemView = " + itemView);
        }
    }

    public Context getContext() {
        return context;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * The cast to T is unchecked, so asking for the wrong view type fails with ClassCastException
     * at the caller's assignment. An id that is not found is stored as null, and SparseArray.get
     * also returns null for it, so a missing id is searched for again on every call.
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * This setter and the ones after it skip an id that is not found without error, and return
     * this holder so calls can be chained.
     */
    public RcvHolder setVisibility(int viewId, int visible) {
        View view = findView(viewId);
        if (view != null) {
            view.setVisibility(visible);
        }
        return this;
    }

    public RcvHolder setText(int viewId, SpannableString value) {
        TextView view = findView(viewId);
        if (view != null) {
            view.setText(value);
        }
        return this;
    }

    public RcvHolder setText(int viewId, String value) {
        TextView view = findView(viewId);
        if (view != null) {
            view.setText(value);
        }
        return this;
    }

    public RcvHolder setTextRes(int viewId, int resId) {
        TextView view = findView(viewId);
        if (view != null) {
            view.setText(resId);
        }
        return this;
    }

    public RcvHolder setTextColor(int viewId, int textColor) {
        TextView view = findView(viewId);
        if (view != null) {
            view.setTextColor(textColor);
        }
        return this;
    }

    public RcvHolder setTextColorRes(int viewId, int textColorRes) {
        TextView view = findView(viewId);
        if (view != null) {
            // Resolves the color resource id to a color value through the holder's context;
            // setTextColor above takes an already resolved color.
            view.setTextColor(context.getResources().getColor(textColorRes));
        }
        return this;
    }

    public RcvHolder linkifyAll(int viewId) {
        TextView view = findView(viewId);
        if (view != null) {
            Linkify.addLinks(view, Linkify.ALL);
        }
        return this;
    }

    /**
     * The ids come last as varargs, so one typeface can go to several text views; the subpixel
     * flag is OR-ed into the existing paint flags, so other flags are kept.
     */
    public RcvHolder setTypefaceWithFlags(Typeface tf, int... viewId) {
        TextView view = null;
        for (int id : viewId) {
            view = findView(id);
            if (view != null) {
                view.setTypeface(tf);
                view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            }
        }
        return this;
    }

    public RcvHolder setButtonText(int viewId, String value) {
        Button view = findView(viewId);
        if (view != null) {
            view.setText(value);
        }
        return this;
    }

    public RcvHolder setButtonTextRes(int viewId, int resId) {
        Button view = findView(viewId);
        if (view != null) {
            view.setText(resId);
        }
        return this;
    }

    public RcvHolder setImageRes(int viewId, int resId) {
        ImageView view = findView(viewId);
        if (view != null) {
            view.setImageResource(resId);
        }
        return this;
    }

    public RcvHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }

        return this;
    }

    /**
     * Unlike the setters above, this one and the two below do not check for null, so the id must
     * exist in the item view.
     */
    public RcvHolder setBackgroundColor3(int viewId, @ColorInt int color) {
        View view = findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public RcvHolder setBackgroundRes(int viewId, @DrawableRes int backgroundRes) {
        View view = findView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * The found view must implement Checkable, such as a CheckBox, or the assignment throws
     * ClassCastException.
     */
    public RcvHolder setChecked2(int viewId, boolean checked) {
        Checkable view = findView(viewId);
        view.setChecked(checked);
        return this;
    }
}
