/*
 * Home screen: this activity is the one click listener for its two buttons, and onClick tells them
 * apart by view id to open the piano list or the developer page.
 */
package com.ralrenix;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.pianos).setOnClickListener(this);
        findViewById(R.id.developer).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click from any other view matches no case and does nothing.
        switch (v.getId()) {
            case R.id.pianos:
                startActivity(new Intent(this, PianoCategoryActivity.class));
                break;
            case R.id.developer:
                startActivity(new Intent(this, MeetDeveloper.class));
                break;
        }
    }
}
