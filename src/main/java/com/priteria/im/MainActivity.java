package com.priteria.im;

import android.os.Bundle;

import com.priteria.im.activity.BaseActivity;
import com.priteria.im.fragment.MessageListFragment;

/** The chat module's home after sign-in: the conversation list. */
public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        addActivity(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.message_container, new MessageListFragment()).commit();
        }
    }
}
