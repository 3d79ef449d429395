/*
 * Shows the GIF whose URL and name GifList_Activity left in Constants, and shares it through one
 * of four buttons. Each button stores a task code from "1" to "4". Once storage permissions are
 * held, it runs AsyncInsertData, which downloads the GIF into the external-storage folder named by
 * R.string.folder unless a file of that name already exists there. The task then wraps the file in
 * a FileProvider URI and sends it with the intent that matches the code. Permission requests use
 * code 101 on open and 102 from a button, and only a 102 grant goes on to start the download.
 */
package com.beldevik.birthdaygif.offline.Activities;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.example.app_advertise.AddUtils_1.All_Banner_Data;
import com.example.app_advertise.AddUtils_1.Click_advertise;
import com.example.app_advertise.AddUtils_1.ConnectionDetector;
import com.example.app_advertise.AddUtils_1.Intertial_44;
import com.example.app_advertise.AddUtils_1.Native_banner_1;
import com.example.app_advertise.AddUtils_1.advertise_constants;
import com.beldevik.birthdaygif.offline.R;
import com.beldevik.birthdaygif.offline.Utils.Constants;
import com.beldevik.birthdaygif.offline.Utils.Loaded;
import com.beldevik.birthdaygif.offline.Utils.MyProgressDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class GifShare_Activity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Set in doInBackground and read in onPostExecute, which run one after the other for the same
     * task.
     */
    File gifFile;
    Uri outputFileUri;
    ImageView ivShow;
    String[] PERMISSIONS;
    /**
     * Copied from Constants.name on create and used as the base name of the saved file.
     */
    String name = "";
    /**
     * Code of the last share button tapped, read in onPostExecute to pick the target intent.
     */
    String task = "";
    ConnectionDetector cd;

    private RelativeLayout rl_ad;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_share);

        cd = new ConnectionDetector(GifShare_Activity.this);

        if (advertise_constants.adname.equalsIgnoreCase(advertise_constants.Fb_Inter)) {
            Intertial_44.FbInterstitialAd.show();

            advertise_constants.adname = "b";

        }

        rl_ad =  findViewById(R.id.rl_ad);
        All_Banner_Data.ads_count_native_banner = Click_advertise.default_native;
        new Native_banner_1(0,GifShare_Activity.this, rl_ad,All_Banner_Data.ads_count_native_banner);

        name = Constants.name;
        PERMISSIONS = new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
        // Asks once on open with code 101. A grant here only lets later taps download without
        // asking again.
        if (!Loaded.hasPermissions(this, PERMISSIONS)) ActivityCompat.requestPermissions(this, PERMISSIONS, 101);
        ivShow = findViewById(R.id.ivShow);
        Glide.with(this).load(Constants.img).into(ivShow);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon goes through onBackPressed, which only finishes the activity.
                onBackPressed();
            }
        });

        findViewById(R.id.ivWhatsapp).setOnClickListener(this);
        findViewById(R.id.ivInsta).setOnClickListener(this);
        findViewById(R.id.ivFb).setOnClickListener(this);
        findViewById(R.id.ivShare).setOnClickListener(this);
        findViewById(R.id.ivShow).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each share case sets task before anything else, so the code is already stored whether
        // the download starts now or after the 102 permission result.
        switch (v.getId()) {
            case R.id.ivFb:
                task = "3";
                if (Loaded.hasPermissions(this, PERMISSIONS)) {
                    new AsyncInsertData().execute();
                } else {
                    // Without permission the download waits for onRequestPermissionsResult, which
                    // starts it on a grant.
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 102);
                }
                break;
            case R.id.ivInsta:
                task = "2";
                if (Loaded.hasPermissions(this, PERMISSIONS)) {
                    new AsyncInsertData().execute();
                } else {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 102);
                }
                break;
            case R.id.ivShare:
                task = "4";
                if (Loaded.hasPermissions(this, PERMISSIONS)) {
                    new AsyncInsertData().execute();
                } else {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 102);
                }
                break;
            case R.id.ivWhatsapp:
                task = "1";
                if (Loaded.hasPermissions(this, PERMISSIONS)) {
                    new AsyncInsertData().execute();
                } else {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 102);
                }
                break;
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                // Asked on open, before any button is tapped, so a grant starts nothing.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                }
                break;
            case 102:
                // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE given the
                // order of PERMISSIONS. A grant starts the download for the task already stored.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new AsyncInsertData().execute();
                } else {
                    Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Downloads the GIF off the main thread and shares it back on the main thread. doInBackground
     * returns null on success and "failed" on an exception, and onPostExecute branches on that
     * result.
     */
    class AsyncInsertData extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog shown here is dismissed at the start of onPostExecute on both outcomes.
            MyProgressDialog.show(GifShare_Activity.this, getResources().getString(R.string.please_wait), getResources().getString(R.string.save_gif));
        }

        @Override
        public String doInBackground(String... args) {
            try {
                // The path is the external storage root plus R.string.folder, the same folder
                // MyCreation_Activity lists.
                File direct = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.folder) + File.separator);
                if (!direct.exists()) {
                    direct.mkdirs();
                }
                // getName keeps only the last path component of the name, so the file lands
                // directly in direct. Two items with the same name map to one file, and the second
                // is then not downloaded.
                gifFile = new File(direct, new File(name + ".gif").getName());
                // Download only when the gif is not saved yet
                if (!gifFile.exists()) {
                    URL url = new URL(Constants.img);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    // The Content-Length value is used below only to compute the percentage.
                    int lengthOfFile = connection.getContentLength();

                    // url.openStream opens a second connection for the body; the first connection
                    // served only to read the length.
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);
                    OutputStream output = new FileOutputStream(gifFile);
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;

                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // Percent received so far: for example, 2048 of 8192 bytes gives 2048 *
                        // 100 / 8192 = 25.
                        publishProgress("" + (int) (total * 100 / lengthOfFile));
                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A file cut off midway would pass the exists check above next time.
                gifFile.delete();
                return "failed";
            }
            // null marks success, including the case where the file already existed and nothing
            // was downloaded.
            return null;
        }

        @Override
        public void onPostExecute(String resp) {
            MyProgressDialog.dismiss();
            // A failed download leaves nothing to scan or share.
            if (resp != null) {
                Toast.makeText(GifShare_Activity.this, "Download failed", Toast.LENGTH_LONG).show();
                return;
            }
            // Registers the saved file with the media scanner so gallery apps can list it; the
            // completion callback does nothing.
            MediaScannerConnection.scanFile(GifShare_Activity.this, new String[]{gifFile.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared for the app. The file must also lie under a path that provider exposes, or
            // getUriForFile throws IllegalArgumentException.
            outputFileUri = FileProvider.getUriForFile(GifShare_Activity.this, getApplicationContext().getPackageName() + ".provider", gifFile);
            if (task.equals("1")) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("gif/*");
                intent.putExtra(Intent.EXTRA_STREAM, outputFileUri);
                intent.setPackage("com.whatsapp");
                // setFlags replaces any existing flags and addFlags then adds the same read grant,
                // so the intent ends up with only the read grant on the URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // Each of the first three codes sets a fixed package on the share intent
                    // before wrapping it in a chooser.
                    startActivity(Intent.createChooser(intent, "Share Image"));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "WhatsApp have not been installed.", Toast.LENGTH_LONG).show();
                }
            } else if (task.equals("2")) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/gif");
                share.putExtra(Intent.EXTRA_STREAM, outputFileUri);
                share.setPackage("com.instagram.android");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(Intent.createChooser(share, "Share Image"));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "Instagram have not been installed.", Toast.LENGTH_LONG).show();
                }
            } else if (task.equals("3")) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/gif");
                intent.putExtra(Intent.EXTRA_STREAM, outputFileUri);
                intent.setPackage("com.facebook.katana");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(Intent.createChooser(intent, "Share Image"));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "Facebook have not been installed.", Toast.LENGTH_LONG).show();
                }
            } else if (task.equals("4")) {
                // Code 4 sets no package, so the chooser offers every app that accepts the share.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("gif/*");
                intent.putExtra(Intent.EXTRA_STREAM, outputFileUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Share Image"));
            }
        }
    }

}
