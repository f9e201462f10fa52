/*
 * Lets the user pick a storage folder and launches it as an offline test game. An intent extra
 * decides two things: whether the engine spinner and entry field are shown, and which request code
 * the folder chooser uses. When the chooser returns, the folder URI is turned into a file path and
 * the text fields are copied into the static DebugGameContext state. A Game and a Game1v1Context
 * are then built from that state and handed to GameLauncher.
 */
package com.dallevex.omhcg.ui.loadgame;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Bind;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.PlayerInfo;
import com.dallevex.omhcg.ui.game.DebugGameContext;
import com.dallevex.omhcg.ui.game.Game1v1Context;
import com.dallevex.omhcg.ui.game.GameLauncher;

public class ChoiceLoadPathActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * The two request codes let onActivityResult tell a plain pick from a Js pick, and a plain
     * pick also clears the engine choice.
     */
    private static final int requestCodeDefault = 1;
    private static final int requestCodeJs = 2;
    @Bind(R.id.sp_js_game_eg)
    Spinner spGameeg;

    /**
     * Holds the spinner's chosen engine text, starting as "cocos" until a selection event arrives.
     */
    private String gameEngine = "cocos";

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Only the engine spinner updates the field. It stores the selected item text as it is,
        // and that text is matched against fixed names when the game launches.
        if (adapterView.getId() == R.id.sp_js_game_eg) {
            gameEngine = (String) spGameeg.getSelectedItem();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    // Loads the native library named in the manifest meta-data "android.app.lib_name"
    protected void hideNetworkTip() {
        // Any exception here, including absent meta-data, is printed and swallowed, so the launch
        // that follows still runs.
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String libName = applicationInfo.metaData.getString("android.app.lib_name");
            System.loadLibrary(libName);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void openDocumentTree(int requestcode) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        startActivityForResult(intent, requestcode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_load_path_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbarById(R.string.setting_title);
        String loadGameEngine = getIntent().getStringExtra("loadGameEngine");
        spGameeg.setOnItemSelectedListener(this);
        // Storage permission is only requested here, and the chooser button works whether or not
        // it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 111);
        }
        findViewById(R.id.btn_choose_sdcard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "Js" extra picks request code 2, and anything else picks 1. The same test
                // below shows or hides the Js engine and entry layouts.
                openDocumentTree(loadGameEngine.equals("Js") ?
                        requestCodeJs : requestCodeDefault);
            }
        });
        findViewById(R.id.layout_js_game_eg).setVisibility(loadGameEngine.equals("Js") ? View.VISIBLE : View.GONE);
        findViewById(R.id.layout_js_game_entry).setVisibility(loadGameEngine.equals("Js") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        // Any other request code, or a cancelled chooser, does nothing.
        if ((requestCode == requestCodeDefault
                || requestCode == requestCodeJs) && resultCode == Activity.RESULT_OK) {
            // The path is null when the URI is not an external-storage tree, and it is stored as
            // the game id either way.
            String path = getPathFromUri(this, resultData.getData());
            // The static fields are filled first because the game id and the context token below
            // are read back from them.
            DebugGameContext.token = getEntryUrl();
            DebugGameContext.gameMode = removeNetworkTip();
            DebugGameContext.enabled = true;
            DebugGameContext.gameId = path;
            DebugGameContext.uid = ((EditText) findViewById(R.id.edit_text_entry)).getText().toString();

            Game game = new Game();
            game.gameMode = 1;
            // For a plain pick the engine is cleared, so the chain falls through to 1; for
            // example, "laya" from a Js pick gives 3.
            if (requestCode == requestCodeDefault) gameEngine = "";
            // Map the selected engine name to its engine type
            game.engineType = gameEngine.equals("cocos") ? 4 :
                    gameEngine.equals("laya") ? 3 :
                            gameEngine.equals("egret") ? 5 :
                                    gameEngine.equals("h5") ? 2 : 1;
            game.setGameId(DebugGameContext.gameMode);
            game.setEname("test");
            game.setPlayMode(1);
            game.landscape = ((CheckBox) findViewById(R.id.cb_orientation)).isChecked() ? 0x000001 : 0x000000;

            Game1v1Context gameContext = new Game1v1Context.Builder()
                    .setOnline(false)
                    .setOpponentName("test")
                    .setGame(game)
                    .setToken(DebugGameContext.token)
                    .setPlayerInfo(new PlayerInfo())
                    .build();


            // A Js pick launches directly, while a plain pick first loads the native library named
            // in the manifest.
            if (requestCode == requestCodeJs) {
                GameLauncher.getInstance().launch(this, gameContext);
            } else {
                hideNetworkTip();
                GameLauncher.getInstance().launch(this, gameContext);
            }
        }
    }

    private int removeNetworkTip() {
        // Non-numeric or empty input falls back to 1, so "42" gives 42 and "abc" gives 1.
        String gameMode = ((EditText) findViewById(R.id.edit_game_id)).getText().toString();
        try {
            return Integer.parseInt(gameMode);
        } catch (Exception e) {
            return 1;
        }
    }

    private String getEntryUrl() {
        String edit_text = ((EditText) findViewById(R.id.edit_text)).getText().toString();
        // An empty field is replaced with a fixed default host string, which then serves as the
        // token.
        if (edit_text.isEmpty()) {
            return "www.baidu.com";
        }
        return edit_text;
    }

    public static String getPathFromUri(final Context context, final Uri uri) {

        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // DocumentProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isKitKat && DocumentsContract.isTreeUri(uri)) {
            System.out.println("getPath() uri: " + uri.toString());
            System.out.println("getPath() uri authority: " + uri.getAuthority());
            System.out.println("getPath() uri path: " + uri.getPath());
            // ExternalStorageProvider
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                final String docId = DocumentsContract.getTreeDocumentId(uri);
                // A tree id has the form volume:relative path, so "primary:Games/demo" splits into
                // "primary" and "Games/demo".
                final String[] split = docId.split(":");
                final String type = split[0];

                System.out.println("getPath() docId: " + docId + ", split: " + split.length + ", type: " + type);

                if ("primary".equalsIgnoreCase(type)) {
                    // A primary id with a subpath gives the external storage directory plus
                    // "/Games/demo", and a bare "primary" gives the storage root itself.
                    if (split.length > 1) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    } else {
                        return Environment.getExternalStorageDirectory().getAbsolutePath();
                    }
                } else {
                    // Other volumes have their colons turned into slashes, so "1234-ABCD:foo"
                    // becomes "storage/1234-ABCD/foo" with no leading slash.
                    return "storage/" + docId.replace(":", "/");
                }
            }
        }
        return null;
    }
}
