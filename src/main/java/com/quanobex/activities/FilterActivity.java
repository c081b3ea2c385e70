/*
 * Lets the user type a search text and returns it to the caller with setResult, passing the
 * incoming currentStatus back unchanged. The caller may prefill the box through the searchText
 * extra, but the result always uses the key SearchText with a capital S. Submit returns only a
 * non-empty trimmed text, while Clear returns an empty string. Both report RESULT_OK, so the
 * caller tells them apart by the text.
 */
package com.quanobex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quanobex.R;

public class FilterActivity extends AppCompatActivity {
    private EditText etSearchText;
    private String searchText;
    private Button btnSubmit, btnClear;
    private Toolbar mToolbar;
    private String currentStatus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        mToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        TextView mTitle = (TextView) findViewById(R.id.apptitlename);
        mTitle.setText("Filter Work");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setBackgroundColor(ContextCompat.getColor(this, R.color.main_blue));
        btnClear = findViewById(R.id.btnClear);
        btnClear.setBackgroundColor(ContextCompat.getColor(this, R.color.main_blue));
        etSearchText = findViewById(R.id.etSearchText);
        // Without extras, currentStatus stays null and is returned as null.
        if(getIntent().getExtras()!=null){
            currentStatus = getIntent().getStringExtra("currentStatus");
            searchText = getIntent().getStringExtra("searchText");
            etSearchText.setText(searchText);
        }
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchText = etSearchText.getText().toString().trim();

                // Input made only of whitespace counts as empty and keeps the screen open with a
                // prompt.
                if (!TextUtils.isEmpty(searchText)) {
                    Intent output = new Intent();
                    output.putExtra("SearchText", searchText);
                    output.putExtra("currentStatus", currentStatus);
                    setResult(RESULT_OK, output);
                    finish();
                } else
                    Toast.makeText(FilterActivity.this, "Please enter search text", Toast.LENGTH_SHORT).show();
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear still reports RESULT_OK, and its empty SearchText is what sets it apart
                // from Submit.
                searchText = "";
                etSearchText.setText("");
                Intent output = new Intent();
                output.putExtra("SearchText", searchText);
                output.putExtra("currentStatus", currentStatus);
                setResult(RESULT_OK, output);
                finish();
            }
        });
    }
}
