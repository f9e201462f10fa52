/*
 * Lets the user pick an app language from a list and save it. hideNetworkTip fills languages from
 * the support_languages string array and reads the stored code into selectedLanguage. The inner
 * adapter shows that same list and changes selectedLanguage on taps, redrawing the check mark.
 * Nothing is stored until the save icon is pressed, which writes the choice and applies the locale
 * only if it differs from the stored one; both back and save finish the screen.
 */
package com.dallevex.omhcg.ui.setting;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.util.BasePrefUtils;
import com.dallevex.omhcg.util.LocaleUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectLanguageActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    View iv_back;

    @Bind(R.id.exit_complete)
    ImageView iv_save;

    RecyclerView recyclerView;
    LanguageAdapter adapter;
    /**
     * The same list object is passed to the adapter, so the entries added here are the ones it
     * shows.
     */
    private List<LanguageInfo> languages = new ArrayList<>();
    String selectedLanguage;



    @Override
    protected void initData(Bundle savedInstanceState) {
        // Fills the list and reads the stored code before the adapter is built and attached.
        hideNetworkTip();
        recyclerView = (RecyclerView) findViewById(com.dallevex.pokogame.R.id.recycler_view);

        adapter = new LanguageAdapter(languages);
        recyclerView.setAdapter(adapter);
        // 添加分割线
        CustomItemDecoration itemDecoration =new CustomItemDecoration(this, CustomItemDecoration.VERTICAL,
                ContextCompat.getDrawable(this, R.drawable.shape_line_divider_game_list), 0);
        // Inset 0 means only the divider drawable is drawn, with no filled strip; its vertical
        // orientation matches the layout manager set below.
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        iv_save.setOnClickListener(v-> saveLanguage(v));
        iv_back.setOnClickListener(v-> onBackClick(v));

    }

    private void saveLanguage(View view) {
        // If the selection is null or equals the stored code, the screen just finishes; otherwise
        // both preferences are written before the locale is applied.
        if(selectedLanguage != null && !selectedLanguage.equals(BasePrefUtils.getLanguage(this))){
            BasePrefUtils.setLanguage(this, selectedLanguage);
            BasePrefUtils.setLocaleLanguage(this, selectedLanguage);
            LocaleUtil.applyLocale(this);
        }
        finish();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void hideNetworkTip() {
        String [] langs = getResources().getStringArray(R.array.support_languages);

        for(String lang : langs){
            if(StringUtil.isEmpty(lang)){
                continue;
            }
            // Entries have the form code|name, and split takes a regex, so the pipe is escaped.
            // Empty entries and entries without a pipe are skipped, and anything after a second
            // pipe is ignored, so a|b|c gives code a and name b.
            if(lang.contains("|")){
                String [] arr = lang.split("\\|");
                languages.add(new LanguageInfo(arr[0], arr[1]));
            }
        }
        selectedLanguage = BasePrefUtils.getLanguage(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_language;
    }


    class LanguageAdapter extends RecyclerView.Adapter{
        List<LanguageInfo> languages;

        public LanguageAdapter(List<LanguageInfo> languages) {
            this.languages = languages;
        }

        @NonNull
        @Override
        public LanguageHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(SelectLanguageActivity.this).inflate(R.layout.item_language_setting,
                    viewGroup, false);
            return new LanguageHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            LanguageHolder holder = (LanguageHolder) viewHolder;
            LanguageInfo l = languages.get(i);
            holder.titleView.setText(l.name);

            // The row whose code equals selectedLanguage shows the check icon and the first text
            // color; every other row hides the icon and uses the second color.
            if(l.code.equals(selectedLanguage)){
                holder.checkIcon.setVisibility(View.VISIBLE);
                holder.titleView.setTextColor(0xffb105ff);
            } else {
                holder.checkIcon.setVisibility(View.GONE);
                holder.titleView.setTextColor(0xff8d8d8d);
            }

            // A new listener is set on every bind, capturing this row's entry.
            holder.itemView.setOnClickListener(view -> onItemClick(l, view));

        }

        private void onItemClick(LanguageInfo l, View view){
            // Tapping the current choice does nothing; otherwise the whole list is rebound so the
            // previously selected row loses its check.
            if(l.code.equals(selectedLanguage)){
                return;
            }
            selectedLanguage = l.code;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return languages.size();
        }
    }

    class LanguageHolder extends RecyclerView.ViewHolder{
        TextView titleView;
        ImageView checkIcon;

        public LanguageHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_attr_title);
            checkIcon = view.findViewById(R.id.tv_attr_icon);
        }
    }

    /**
     * code is matched against selectedLanguage and stored on save; name is the text shown in the
     * row.
     */
    public static class LanguageInfo {
        public String code;
        public String name;

        public LanguageInfo(){}
        public LanguageInfo(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }


}
