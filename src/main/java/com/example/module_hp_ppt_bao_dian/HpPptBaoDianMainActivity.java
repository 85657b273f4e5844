/*
 * Plain activity that sets the activity_hp_ppt_bao_dian_main layout directly, so no binding object
 * is created here.
 */
package com.example.module_hp_ppt_bao_dian;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class HpPptBaoDianMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hp_ppt_bao_dian_main);
    }
}
