// Stand-in for the ad library's exit dialog (with no ad): Exit sets Datas.is_from_dialog_back so
// that the home screen closes on resume; Cancel only closes the dialog.
package com.example.app_advertise.AddUtils_1;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class DialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Exit", (dialog, which) -> {
                    Datas.is_from_dialog_back = true;
                    finish();
                })
                .setNegativeButton("Cancel", (dialog, which) -> finish())
                .setOnCancelListener(dialog -> finish())
                .show();
    }
}
