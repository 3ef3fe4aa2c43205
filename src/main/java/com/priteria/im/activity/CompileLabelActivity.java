/*
 * Fills a text field with the label of the ChatMessage passed as "info". On save it returns the
 * trimmed text as "label" with RESULT_OK and closes.
 */
package com.priteria.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.priteria.baseim.model.ChatMessage;
import com.priteria.im.R;

/** Edits the label of a saved chat message (extra "info"); gives the new one back as "label". */
public class CompileLabelActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_info);
        final EditText input = (EditText) findViewById(R.id.edit_input);
        ChatMessage msg = (ChatMessage) getIntent().getSerializableExtra("info");
        // Without an "info" extra the field starts empty.
        if (msg != null) {
            input.setText(msg.getLabel());
        }
        findViewById(R.id.edit_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so an all-blank label comes back as an empty string; leaving with Back
                // returns no RESULT_OK.
                setResult(RESULT_OK, new Intent().putExtra("label", input.getText().toString().trim()));
                finish();
            }
        });
    }
}
