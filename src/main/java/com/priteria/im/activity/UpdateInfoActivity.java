/*
 * Puts the value passed in under the key named by the "type" extra into the text box, and on save
 * returns the trimmed text under that same key with RESULT_OK.
 */
package com.priteria.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.priteria.im.R;

/** Edits one text of a user (extra "type", e.g. "remark", and its value); gives it back under type. */
public class UpdateInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_info);
        final String type = getIntent().getStringExtra("type");
        final EditText input = (EditText) findViewById(R.id.edit_input);
        // The key comes from the intent, so a caller passing type "remark" must put the current
        // text under "remark". A missing value leaves the box empty.
        input.setText(getIntent().getStringExtra(type));
        findViewById(R.id.edit_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra(type, input.getText().toString().trim()));
                finish();
            }
        });
    }
}
