package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import biz.lanbelix.monya.R;

import java.lang.ref.WeakReference;

import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.Url;

/**
 * Screens go into the host fragment's manager; until hostFragment is set, every show method does
 * nothing.
 */
public final class PaymentNavigator {

    public PaymentHostFragment hostFragment;

    public final Context context;

    public PaymentNavigator(Context context) {
        this.context = context;
    }

    /**
     * Returns null while no host fragment is attached, and callers treat that as "skip
     * navigation".
     */
    public final FragmentHostManager findFragmentManager() {
        PaymentHostFragment paymentHostFragment = this.hostFragment;
        if (paymentHostFragment != null) {
            return paymentHostFragment.getHostManager();
        }
        return null;
    }

    /**
     * With popFirst the result screen is only shown after the back stack has changed, never in the
     * same call.
     */
    public final void showPurchaseResult(PaymentResult purchaseResult, boolean popFirst) {
        FragmentHostManager manager = findFragmentManager();
        if (manager != null) {
            if (popFirst) {
                // Pop the back stack first; the listener shows the result once it has changed.
                WeakReference weakReference = new WeakReference(this);
                // The last argument selects what the listener shows: 1 carries a PaymentResult
                // here, 0 a PurchaseId in showPurchaseStart.
                BackStackPopListener listener = new BackStackPopListener(manager, weakReference, purchaseResult, 1);
                // Registered before the pop is enqueued so the back stack change is not missed.
                manager.backStackChangedListeners.add(listener);
                manager.enqueueAction(new PopBackStackAction(manager, -1, 1), false);
                return;
            }
            BaseFragment fragment = new PurchaseResultFragment();
            fragment.setArguments(BundleFactory.create(new Pair("purchaseResult", purchaseResult)));
            FragmentHostManager manager2 = findFragmentManager();
            if (manager2 != null) {
                FragmentTransaction transaction = FragmentTransactions.beginTransaction(manager2, R.anim.sdk_pay_anim_fade_in);
                transaction.add(fragment, PurchaseResultFragment.class.getSimpleName());
                String simpleName = PurchaseResultFragment.class.getSimpleName();
                // If the transaction refuses the back stack, nothing is committed and the screen
                // is not shown; only an error is logged.
                if (transaction.allowAddToBackStack) {
                    transaction.addToBackStack = true;
                    transaction.backStackName = simpleName;
                    transaction.commit(true);
                    return;
                }
                Logging.error("This FragmentTransaction is not allowed to be added to the back stack.");
            }
        }
    }

    public final void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // FLAG_ACTIVITY_NEW_TASK, needed because context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Any failure, such as no app handling the URI, is swallowed and nothing opens.
            this.context.startActivity(intent);
        } catch (Throwable unused) {
        }
    }

    public final void openUrl(Url url) {
        openUrl(url.getValue());
    }

    public final void openDocument(String url) {
        openUrl(url);
    }

    public final void openBankApp(String link) {
        openUrl(link);
    }

    /**
     * With showResult the result screen replaces the back stack; otherwise the sheet closes with
     * the result.
     */
    public final void finish(PaymentResult result, boolean showResult) {
        if (showResult) {
            showPurchaseResult(result, true);
            return;
        }
        PaymentHostFragment paymentHostFragment = this.hostFragment;
        if (paymentHostFragment != null) {
            paymentHostFragment.finish(result);
        }
    }

    public final void openSberPay(PurchaseId purchaseId) {
        showPaymentScreen(new SberPayFragment(), purchaseId);
    }

    public final void openSberPayRbs(String link, PurchaseId purchaseId) {
        // The state screen is in place before the link leaves for the SberPay app.
        showPurchaseOrWait(purchaseId);
        openUrl(link);
    }

    public final void openSbpQr(PurchaseId purchaseId) {
        showPaymentScreen(new SbpQrFragment(), purchaseId);
    }

    public final void openPlatformPay(PurchaseId purchaseId) {
        showPaymentScreen(new PlatformPayFragment(), purchaseId);
    }

    private void showPaymentScreen(BaseFragment fragment, PurchaseId purchaseId) {
        fragment.setArguments(BundleFactory.create(new Pair("purchaseId", purchaseId)));
        FragmentHostManager manager = findFragmentManager();
        if (manager != null) {
            FragmentTransaction transaction = FragmentTransactions.beginTransaction(manager, R.anim.sdk_pay_anim_fade_in);
            String simpleName = fragment.getClass().getSimpleName();
            transaction.addOperation(R.id.sdk_pay_pay_container, fragment, simpleName, 1);
            if (transaction.allowAddToBackStack) {
                transaction.addToBackStack = true;
                transaction.backStackName = simpleName;
                transaction.commit(true);
                return;
            }
            Logging.error("This FragmentTransaction is not allowed to be added to the back stack.");
        }
    }

    /**
     * Shows the purchase state screen, or keeps waiting on it when it is already on top, so
     * coming back from a bank app never stacks it twice.
     */
    public final void showPurchaseOrWait(PurchaseId purchaseId) {
        FragmentHostManager manager = findFragmentManager();
        int size = manager != null ? manager.backStack.size() : 0;
        if (size > 0 && PurchaseStateFragment.class.getSimpleName().equals(manager.backStack.get(size - 1).backStackName)) {
            return;
        }
        showPurchaseState(purchaseId);
    }

    public final void showBindingPurchase(String bindingId, PurchaseId purchaseId) {
        BaseFragment fragment = new BindingPurchaseFragment();
        // The raw string is wrapped in BindingId, while the purchase id is passed as is.
        fragment.setArguments(BundleFactory.create(new Pair("bindingId", new BindingId(bindingId)), new Pair("purchaseId", purchaseId)));
        FragmentHostManager manager = findFragmentManager();
        if (manager != null) {
            FragmentTransaction transaction = FragmentTransactions.beginTransaction(manager, R.anim.sdk_pay_anim_fade_in);
            transaction.add(fragment, BindingPurchaseFragment.class.getSimpleName());
            String simpleName = BindingPurchaseFragment.class.getSimpleName();
            if (transaction.allowAddToBackStack) {
                transaction.addToBackStack = true;
                transaction.backStackName = simpleName;
                transaction.commit(true);
                return;
            }
            Logging.error("This FragmentTransaction is not allowed to be added to the back stack.");
        }
    }

    public final void showPurchaseContainer(PurchaseId purchaseId) {
        BaseFragment fragment = new PurchaseContainerFragment();
        fragment.setArguments(BundleFactory.create(new Pair("purchaseId", purchaseId)));
        FragmentHostManager manager = findFragmentManager();
        if (manager != null) {
            FragmentTransaction transaction = FragmentTransactions.beginTransaction(manager, R.anim.sdk_pay_anim_fade_in);
            // Unlike the added screens, this one goes into sdk_pay_pay_container.
            transaction.addOperation(R.id.sdk_pay_pay_container, fragment, PurchaseContainerFragment.class.getSimpleName(), 1);
            String simpleName = PurchaseContainerFragment.class.getSimpleName();
            if (transaction.allowAddToBackStack) {
                transaction.addToBackStack = true;
                // The back stack entry is named after the fragment class, the same string used as
                // its tag.
                transaction.backStackName = simpleName;
                transaction.commit(true);
                return;
            }
            Logging.error("This FragmentTransaction is not allowed to be added to the back stack.");
        }
    }

    public final void showPaymentUrl(Url url) {
        BaseFragment fragment = new PaymentUrlFragment();
        // Only the string value is stored, under the same key showPaymentWeb uses.
        fragment.setArguments(BundleFactory.create(new Pair("paymentUrl", url.getValue())));
        FragmentHostManager manager = findFragmentManager();
        if (manager != null) {
            FragmentTransaction transaction = FragmentTransactions.beginTransaction(manager, R.anim.sdk_pay_anim_fade_in);
            transaction.addOperation(R.id.sdk_pay_pay_container, fragment, PaymentUrlFragment.class.getSimpleName(), 1);
            String simpleName = PaymentUrlFragment.class.getSimpleName();
            if (transaction.allowAddToBackStack) {
                transaction.addToBackStack = true;
                transaction.backStackName = simpleName;
                transaction.commit(true);
                return;
            }
            Logging.error("This FragmentTransaction is not allowed to be added to the back stack.");
        }
    }

    public final void showBinding(String bindingIdKey) {
        BaseFragment fragment = new BindingFragment();
        fragment.setArguments(BundleFactory.create(new Pair("bindingIdKey", bindingIdKey)));
        FragmentHostManager manager = findFragmentManager();
        if (manager != null) {
            FragmentTransaction transaction = FragmentTransactions.beginTransaction(manager, R.anim.sdk_pay_anim_fade_in);
            transaction.add(fragment, BindingFragment.class.getSimpleName());
            String simpleName = BindingFragment.class.getSimpleName();
            if (transaction.allowAddToBackStack) {
                transaction.addToBackStack = true;
                transaction.backStackName = simpleName;
                transaction.commit(true);
                return;
            }
            Logging.error("This FragmentTransaction is not allowed to be added to the back stack.");
        }
    }

    public final void showPurchaseStart(PurchaseId purchaseId) {
        FragmentHostManager manager = findFragmentManager();
        if (manager != null) {
            // With an empty back stack the screen is shown directly, otherwise the stack is popped first.
            if (manager.backStack.size() + (manager.transitioningRecord != null ? 1 : 0) == 0) {
                BaseFragment fragment = new PurchaseStartFragment();
                fragment.setArguments(BundleFactory.create(new Pair("purchaseId", purchaseId)));
                FragmentHostManager manager2 = findFragmentManager();
                if (manager2 != null) {
                    FragmentTransaction transaction = FragmentTransactions.beginTransaction(manager2, R.anim.sdk_pay_anim_fade_in);
                    transaction.add(fragment, PurchaseStartFragment.class.getSimpleName());
                    String simpleName = PurchaseStartFragment.class.getSimpleName();
                    if (transaction.allowAddToBackStack) {
                        transaction.addToBackStack = true;
                        transaction.backStackName = simpleName;
                        transaction.commit(true);
                        return;
                    }
                    Logging.error("This FragmentTransaction is not allowed to be added to the back stack.");
                    return;
                }
                return;
            }
            // Non-empty stack: pop first and let the listener open the start screen with
            // purchaseId.
            WeakReference weakReference = new WeakReference(this);
            BackStackPopListener listener = new BackStackPopListener(manager, weakReference, purchaseId, 0);
            manager.backStackChangedListeners.add(listener);
            manager.enqueueAction(new PopBackStackAction(manager, -1, 1), false);
        }
    }

    public final void showPaymentWeb(Url url) {
        BaseFragment fragment = new PaymentWebFragment();
        fragment.setArguments(BundleFactory.create(new Pair("paymentUrl", url.getValue())));
        FragmentHostManager manager = findFragmentManager();
        if (manager != null) {
            FragmentTransaction transaction = FragmentTransactions.beginTransaction(manager, R.anim.sdk_pay_anim_fade_in);
            transaction.addOperation(R.id.sdk_pay_pay_container, fragment, PaymentWebFragment.class.getSimpleName(), 1);
            String simpleName = PaymentWebFragment.class.getSimpleName();
            if (transaction.allowAddToBackStack) {
                transaction.addToBackStack = true;
                transaction.backStackName = simpleName;
                transaction.commit(true);
                return;
            }
            Logging.error("This FragmentTransaction is not allowed to be added to the back stack.");
        }
    }

    public final void showPurchaseState(PurchaseId purchaseId) {
        BaseFragment fragment = new PurchaseStateFragment();
        fragment.setArguments(BundleFactory.create(new Pair("purchaseId", purchaseId)));
        FragmentHostManager manager = findFragmentManager();
        if (manager != null) {
            FragmentTransaction transaction = FragmentTransactions.beginTransaction(manager, R.anim.sdk_pay_anim_fade_in);
            transaction.add(fragment, PurchaseStateFragment.class.getSimpleName());
            String simpleName = PurchaseStateFragment.class.getSimpleName();
            if (transaction.allowAddToBackStack) {
                transaction.addToBackStack = true;
                transaction.backStackName = simpleName;
                transaction.commit(true);
                return;
            }
            Logging.error("This FragmentTransaction is not allowed to be added to the back stack.");
        }
    }

    public final void showAuth(Url url) {
        BaseFragment fragment = new AuthFragment();
        // The Url object itself is stored, not its string value as in showPaymentUrl.
        fragment.setArguments(BundleFactory.create(new Pair("authUrl", url)));
        FragmentHostManager manager = findFragmentManager();
        if (manager != null) {
            FragmentTransaction transaction = FragmentTransactions.beginTransaction(manager, R.anim.sdk_pay_anim_fade_in);
            transaction.add(fragment, AuthFragment.class.getSimpleName());
            String simpleName = AuthFragment.class.getSimpleName();
            if (transaction.allowAddToBackStack) {
                transaction.addToBackStack = true;
                transaction.backStackName = simpleName;
                transaction.commit(true);
                return;
            }
            Logging.error("This FragmentTransaction is not allowed to be added to the back stack.");
        }
    }

    public final void showPurchaseInfo(PurchaseId purchaseId) {
        BaseFragment fragment = new PurchaseInfoFragment();
        fragment.setArguments(BundleFactory.create(new Pair("purchaseId", purchaseId)));
        FragmentHostManager manager = findFragmentManager();
        if (manager != null) {
            FragmentTransaction transaction = FragmentTransactions.beginTransaction(manager, R.anim.sdk_pay_anim_fade_in);
            transaction.add(fragment, PurchaseInfoFragment.class.getSimpleName());
            String simpleName = PurchaseInfoFragment.class.getSimpleName();
            if (transaction.allowAddToBackStack) {
                transaction.addToBackStack = true;
                transaction.backStackName = simpleName;
                transaction.commit(true);
                return;
            }
            Logging.error("This FragmentTransaction is not allowed to be added to the back stack.");
        }
    }
}
