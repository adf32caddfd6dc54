package biz.lanbelix.monya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.RestorationResult;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherStartsMainActivityWithItsChannel() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("biz.lanbelix.monya");
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        RestorationResult unknown = activity.invokeMethod("biz.lanbelix.monya/native", "noSuchMethod", null);
        assertTrue(unknown.notImplemented);
        RestorationResult secure = activity.invokeMethod("biz.lanbelix.monya/native", "setSecureScreen", true);
        assertTrue(secure.answered);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }
}
