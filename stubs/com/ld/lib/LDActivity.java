// Stand-in for the LD engine's game activity, which is not here: a plain Activity that SdkImp is
// handed, so the project's code can run without the engine.
package com.ld.lib;

import android.app.Activity;

public class LDActivity extends Activity {
}
