/*
 * Robolectric unit tests for several library classes: a key store helper that creates a key once
 * and seals data with associated data, a tagged logger's formatting and log levels, a menu
 * presenter that runs items and opens submenus as dialogs, a view behavior's defaults, and a
 * request writer that copies on write. Before each test, installKeystore registers the in-memory
 * keystore provider, so the helper runs without a device.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.database.DataSetObserver;
import android.os.Process;
import android.util.Log;
import android.view.View;

import com.google.crypto.tink.Aead;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.SecretKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    // The in-memory stand-in plays the device's keystore.
    @Before
    public void installKeystore() {
        KeystoreProvider.install();
    }

    @Test
    public void keyIsCreatedOnceAndSealsWithAad() throws Exception {
        String uri = "android-keystore://k1";
        assertTrue(KeyStoreHelper.generateKeyIfAbsent(uri));
        assertFalse(KeyStoreHelper.generateKeyIfAbsent(uri));
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);
        // 32 encoded bytes means a 256-bit key.
        assertEquals(32, ((SecretKey) ks.getKey("k1", null)).getEncoded().length);
        Aead aead = new KeyStoreHelper().getCipher(uri);
        byte[] sealed = aead.encrypt("hi".getBytes(), "a".getBytes());
        assertEquals("hi", new String(aead.decrypt(sealed, "a".getBytes())));
        // The same ciphertext with associated data "b" instead of "a" must fail to open.
        assertThrows(GeneralSecurityException.class, () -> aead.decrypt(sealed, "b".getBytes()));
    }

    @Test
    public void keyStoreErrors() throws Exception {
        KeyStoreHelper h = new KeyStoreHelper();
        assertFalse(h.hasKey("android-keystore://k2"));
        KeyStoreHelper.generateKey("android-keystore://k2");
        // The test expects hasKey to still find the key after the helper's keyStore field is
        // cleared.
        h.keyStore = null;
        assertTrue(h.hasKey("android-keystore://k2"));
        // Only the android-keystore scheme is accepted, and a missing alias makes getCipher throw
        // GeneralSecurityException.
        assertThrows(IllegalArgumentException.class, () -> h.hasKey("gcp-kms://k2"));
        assertThrows(GeneralSecurityException.class, () -> h.getCipher("android-keystore://none"));
    }

    @Test
    public void loggerFormatsAndLevels() {
        TaggedLogger t = new TaggedLogger("T", 0);
        // The prefix is uid, pid and tag, with two spaces before "PID".
        assertEquals("UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] T", t.prefix);
        assertEquals("P : x=5", TaggedLogger.formatTagged("P", "x=%d", 5));
        assertEquals("P : 5%", TaggedLogger.formatPrefixed("P", "5%"));
        // When the arguments do not fit the format, here strings for %d, the format is kept and
        // the arguments are appended in brackets.
        assertEquals("P : x=%d [a, b]", TaggedLogger.formatTagged("P", "x=%d", "a", "b"));
        assertEquals("P : x=%d [a]", TaggedLogger.formatPrefixed("P", "x=%d", "a"));
        assertEquals("SHA256", TaggedLogger.SHA256_10.toString());
        assertEquals("<G>", new TaggedLogger("G", 16, true).toString());
        ShadowLog.clear();
        // Every logger writes under the tag "PlayCore", made loggable at DEBUG so the debug line
        // is kept.
        ShadowLog.setLoggable("PlayCore", Log.DEBUG);
        TaggedLogger w = new TaggedLogger("W", 18, true);
        w.logWarning("w%d", 1);
        t.logWarning("i");
        w.logDebug("d");
        w.logInfo("n");
        RuntimeException e = new RuntimeException("boom");
        TaggedLogger.logError(w, e);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PlayCore");
        // t, built without the third argument, logs its warning at INFO with its full prefix,
        // while w uses the short "W" tag. logError keeps the exception.
        int[] types = {Log.WARN, Log.INFO, Log.DEBUG, Log.INFO, Log.ERROR};
        String[] msgs = {"W : w1", t.prefix + " : i", "W : d", "W : n", "W : boom"};
        for (int i = 0; i < 5; i++) {
            assertEquals(types[i], logs.get(i).type);
            assertEquals(msgs[i], logs.get(i).msg);
        }
        assertSame(e, logs.get(4).throwable);
    }

    @Test
    public void menuRunsItemsAndOpensSubmenus() {
        Application app = RuntimeEnvironment.getApplication();
        List<Object> seen = new ArrayList<>();
        MenuModel menu = new MenuModel(app);
        MenuItemModel run = new MenuItemModel("run");
        run.action = () -> seen.add("ran");
        menu.items.add(run);
        MenuPopupPresenter p = new MenuPopupPresenter(app);
        p.adapter = new MenuItemAdapter(p);
        p.adapter.registerDataSetObserver(new DataSetObserver() {
            public void onChanged() {
                seen.add("changed");
            }
        });
        p.callback = new MenuCallback() {
            public void onCloseMenu(MenuModel m, boolean all) {
                seen.add(m);
            }

            public boolean onOpenSubMenu(SubMenuModel s) {
                return seen.add(s);
            }
        };
        menu.addPresenter(p, app);
        assertSame(menu, p.menu);
        p.onItemClick(null, null, 0, 0);
        // One click notifies the adapter's observer first, then runs the item, then closes the
        // menu through the callback.
        assertEquals(List.of("changed", "ran", menu), seen);

        SubMenuModel sub = new SubMenuModel(app);
        sub.headerTitle = "Head";
        sub.items.add(new MenuItemModel("s"));
        assertTrue(p.onSubMenuSelected(sub));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals("Head", shadowOf(d).getTitle());
        assertEquals(1, d.getListView().getAdapter().getCount());
        // Opening the submenu shows a dialog with its title and one item, and passes the submenu
        // to onOpenSubMenu.
        assertSame(sub, seen.get(3));
        sub.headerView = new View(app);
        p.onSubMenuSelected(sub);
        assertSame(sub.headerView, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getCustomTitleView());
        SubMenuModel empty = new SubMenuModel(app);
        empty.items.add(new MenuItemModel("hidden"));
        empty.items.get(0).visible = false;
        assertFalse(p.onSubMenuSelected(empty));
        // A submenu whose only item is hidden opens nothing and never reaches the callback. The
        // five entries are changed, ran, the menu and the submenu twice.
        assertEquals(5, seen.size());
    }

    @Test
    public void behaviorDefaultsLeaveScrollAlone() {
        ViewBehavior b = new ViewBehavior() {
            public boolean onLayoutChild(androidx.coordinatorlayout.widget.CoordinatorLayout c, View v, int d) {
                return true;
            }
        };
        View v = new View(RuntimeEnvironment.getApplication());
        // Every default answers false, saving gives the empty state, and a nested pre-scroll
        // leaves consumed untouched.
        assertFalse(b.onStartScroll(v, 2, 0) || b.onTouchEvent(v, null) || b.dependsOn(v, v) || b.isBlockingInteraction(v)
                || b.isDraggable(v) || b.onStartNestedScroll(null, v, 0, 0, 2) || b.onInterceptTouchEvent(null, v, null));
        assertSame(View.BaseSavedState.EMPTY_STATE, b.onSaveState(v));
        int[] consumed = {1, 2};
        b.onNestedPreScroll(null, v, 5, 10, 20, consumed);
        assertArrayEquals(new int[]{1, 2}, consumed);
    }

    @Test
    public void requestWriterCopiesOnWrite() {
        RequestMessage shared = new RequestMessage();
        RequestWriter w = new RequestWriter(shared);
        RequestPayload a = new RequestPayload("a");
        w.setPayload(a);
        // Setting a payload leaves the shared message alone, and a later payload does not change a
        // message already built.
        assertNull(shared.payload);
        RequestMessage built = (RequestMessage) w.build();
        w.setPayload(new RequestPayload("b"));
        assertSame(a, built.payload);
        assertEquals("b", ((RequestMessage) w.build()).payload.content);
    }
}
