package com.vallazo.dtdauto.motoscanphone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.vallazo.dtdauto.motoscanphone.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ReaderActivity extends AppCompatActivity {

	private Button scan_btn;
	public static final String EXTRA_DATA = "EXTRA_DATA";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_reader);
		scan_btn = (Button) findViewById(R.id.scan_btn);

		// The button starts a barcode scan; its result is handled in onActivityResult.
		scan_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new IntentIntegrator(ReaderActivity.this).initiateScan();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
			// parseActivityResult returns null for request codes that are not the scanner's, and
			// those are passed to the superclass below.
			IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
			if (result != null) {
				// A scan that came back without contents, such as a cancelled one, leaves this
				// screen open with no result set.
				if (result.getContents() != null) {
					// The Intent to be used to return data
					Intent output = new Intent();
					// Set your data according to your result
					output.putExtra(EXTRA_DATA, "Some interesting data!");
					setResult(RESULT_OK, output);
					// close the activity using finish() method.
					finish();
				}

			} else {
				super.onActivityResult(requestCode, resultCode, intent);
			}
	}

	private static List<String> list(String ... strings)
	{
		return Collections.unmodifiableList(Arrays.asList(strings));
	}


}
