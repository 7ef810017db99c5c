/*
 * Shows the launcher layout and gives each of its ten buttons a listener that starts one screen
 * through an explicit Intent. open() looks each button up by id and keeps the screen class in the
 * listener.
 */
package com.ixtatec.ixtatec;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher: one button for each screen that no other screen opens. The four paid daily screens
 * open only through Daily_Coupon.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        open(R.id.free_tips, FreeTips.class);
        open(R.id.daily_coupon, Daily_Coupon.class);
        open(R.id.fixed_vip, fixed_vip.class);
        open(R.id.elit_vip, elit_vip.class);
        open(R.id.ht_ft_vip, ht_ft_vip.class);
        open(R.id.correct_score_vip, correct_score_vip.class);
        open(R.id.fixed_old, Fixed_Old.class);
        open(R.id.elit_old, Elit_Old.class);
        open(R.id.old_ht_ft, Old_Ht_Ft.class);
        open(R.id.correck_score_old, Correck_Score_Old.class);
    }

    /**
     * The id must exist in activity_main. Otherwise findViewById gives null and setOnClickListener
     * throws while onCreate is still running.
     */
    private void open(int buttonId, final Class<?> screen) {
        Button button = findViewById(buttonId);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent is built from the application context, but startActivity runs on this
                // activity, so no new-task flag is needed.
                Intent intent = new Intent(getApplicationContext(), screen);
                startActivity(intent);
            }
        });
    }
}
