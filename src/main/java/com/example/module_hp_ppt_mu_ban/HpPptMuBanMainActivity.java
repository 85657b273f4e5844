/*
 * Activity that only inflates this module's main layout in onCreate, with no further setup or
 * state.
 */
package com.example.module_hp_ppt_mu_ban;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class HpPptMuBanMainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hp_ppt_mu_ban_main);
    }
}
