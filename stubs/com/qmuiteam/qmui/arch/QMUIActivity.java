// Replacement for QMUI's arch module (not served by any registry): the activity base, on androidx.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
}
