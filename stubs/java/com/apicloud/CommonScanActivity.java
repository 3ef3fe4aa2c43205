// Stand-in for the QR scanner screen of the hybrid engine (com.apicloud): scanning needs a camera device, which is
// not here, so it closes at once with RESULT_CANCELED (nothing scanned).
package com.apicloud;

import android.app.Activity;
import android.os.Bundle;

public class CommonScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
