/*
 * A dialog fragment that shows an agreement text with a link to a given URL and reports whether
 * the user agreed. newInstance puts the URL into the arguments, and onCreate reads it back.
 * onViewCreated binds the views, builds the text from a string resource as HTML and then swaps
 * each link span for a LinkClickSpan. Both agree and cancel dismiss the dialog and deliver one
 * result to the listener.
 */
package com.dallevex.niko.common.widget;

import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FixedDialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.login.user.LinkClickSpan;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class NikoAgreementDialog extends FixedDialogFragment {

    private static final String ARG_URL = "url";

    @Bind(R.id.tv_agree)
    TextView mTvAgree;
    @Bind(R.id.tv_greement)
    TextView tvGreement;

    private String agreementUrl;

    private OnAgreementClickListener agreementClickListener;

    /**
     * Creating the dialog through this factory is required, because onCreate reads the URL from
     * getArguments() without a null check.
     */
    public static NikoAgreementDialog newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        NikoAgreementDialog fragment = new NikoAgreementDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.dialogTransparent);
        agreementUrl = getArguments().getString(ARG_URL);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.niko_dialog_agreement, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The resource string receives the opening link tag, wrapped in a coloured font tag, as
        // its first format argument and the closing tags as its second. fromHtml turns the link
        // into a URLSpan that setupClickableLinks reads next, so this order must stay.
        tvGreement.setText(Html.fromHtml(String.format(getString(R.string.anchor_agreement_content), "<font color=\"#FD7F1B\"><a href=" + agreementUrl + ">", "</a></font>")));
        // Without LinkMovementMethod, taps on the spans would never reach them.
        tvGreement.setMovementMethod(LinkMovementMethod.getInstance());
        setupClickableLinks();
    }

    public void setupClickableLinks() {

        CharSequence text = tvGreement.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable spannable = (Spannable) text;
            URLSpan[] urlSpans = spannable.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // clearSpans removes the URLSpan and the font colour together, so the link colour
            // comes only from the colour passed to LinkClickSpan. Span start and end are read from
            // the original spannable, whose spans are untouched.
            style.clearSpans();
            for (URLSpan urlSpan : urlSpans) {
                LinkClickSpan clickableSpan = new LinkClickSpan( getActivity(), urlSpan.getURL(), R.color.color_orange);
                style.setSpan(clickableSpan, spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvGreement.setText(style);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick(R.id.tv_agree)
    public void clickAgree() {
        // The listener is cleared after its call, so each listener that is set receives at most
        // one result.
        dismiss();

        if (agreementClickListener != null) {
            agreementClickListener.onAgreementResult(true);
            agreementClickListener = null;
        }
    }


    @OnClick(R.id.tv_cancel)
    public void clickCancel() {
        dismiss();
        if (agreementClickListener != null) {
            agreementClickListener.onAgreementResult(false);
            agreementClickListener = null;
        }
    }

    public void setOnAgreementClickListener(OnAgreementClickListener listener) {
        this.agreementClickListener = listener;
    }

    public interface OnAgreementClickListener {
        void onAgreementResult(boolean result);
    }
}
