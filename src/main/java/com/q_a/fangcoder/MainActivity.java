/*
 * Hosts the app's top-level navigation. On first creation it puts the feed fragment into
 * R.id.container, and one click handler serves all six buttons. The feed and recruitment buttons
 * swap the fragment in that container, while the other four start their own activities on top of
 * this one.
 */
package com.q_a.fangcoder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.q_a.fangcoder.Feeds.FeedFragment;

import Aptitude.AptitudeActivity;
import Company_Code.CompanyCodeActivity;
import Interview.InterviewActivity;
import Selromex.RecruitmentFragment;
import Tallanor.Tallanor_2;

/**
 * The launcher: shows the feed at start, and a row of buttons that switch to the recruitment list
 * or open the aptitude, interview, company code and C tutorial parts.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start: after recreation the fragment manager restores whatever fragment
        // was in the container, so adding the feed again would replace the page the user had
        // chosen.
        if (savedInstanceState == null) {
            show(new FeedFragment());
        }
        for (int id : new int[]{R.id.feed, R.id.recruitment, R.id.aptitude, R.id.interview, R.id.companyCode, R.id.cTutorial}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feed:
                show(new FeedFragment());
                break;
            case R.id.recruitment:
                show(new RecruitmentFragment());
                break;
            case R.id.aptitude:
                startActivity(new Intent(this, AptitudeActivity.class));
                break;
            case R.id.interview:
                startActivity(new Intent(this, InterviewActivity.class));
                break;
            case R.id.companyCode:
                startActivity(new Intent(this, CompanyCodeActivity.class));
                break;
            case R.id.cTutorial:
                startActivity(new Intent(this, Tallanor_2.class));
                break;
        }
    }

    /**
     * Replaces without adding to the back stack, so Back leaves the activity rather than returning
     * to the previous fragment.
     */
    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
