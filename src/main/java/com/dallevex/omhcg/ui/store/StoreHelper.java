/*
 * Shows a store purchase dialog in the transparent dialog style, 260 dp wide and as tall as its
 * content, with nothing bound to its views.
 */
package com.dallevex.omhcg.ui.store;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.view.customDialog.CusDialog;

public class StoreHelper {

    public static void showBuyDialog(Context context) {
        CusDialog cusDialog = new CusDialog(context, R.layout.dialog_store_buy, R.style.dialogTransparent);
        cusDialog.setDialogListener(new CusDialog.CusDialogListener() {
            @Override
            public void onBindView(View root) {

            }
        });
        // The size is set only when a window is present; otherwise the dialog shows at the size
        // its style gives it.
        if (cusDialog.getWindow() != null) {
            cusDialog.getWindow().setLayout(ScreenUtil.dp2px(260), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cusDialog.show();

    }

}
