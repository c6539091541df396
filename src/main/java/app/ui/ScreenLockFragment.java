package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.o_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.y0_2;
import app.advices.CommonUtils;
import app.di.ScreenFragment;
import app.databinding.ScreenLockFragmentBinding;
import app.runtime.ViewDispatcher;
import com.garsanor.subx.R;
import dialogs.ScreenLockMode;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

/**
 * The passcode keypad. VERIFY checks the typed code against the stored passcode hash (the lock shown
 * when the app comes back); SETUP takes a new passcode twice and saves its hash. The keypad clicks
 * are KeypadClickListener, each typed character reaches ViewDispatcher kind 8, and the callback runs
 * when the screen closes after a right code.
 */
public final class ScreenLockFragment extends o_2 implements ScreenFragment {

    public static final KProperty[] bindingProperties = {CommonUtils.kotlinClassOf(ScreenLockFragment.class, "getBinding()Lapp/databinding/ScreenLockFragmentBinding;")};

    public final ScreenLockMode mode;
    /** False for the lock shown on resume: no close button, and back does not dismiss it. */
    public final Boolean closable;
    public final Function0 callback;
    /** Set by the injector (MembersInjector kind 19). */
    public ViewModelProvider.Factory viewModelFactory;
    private ScreenLockFragmentBinding binding;

    public ScreenLockFragment() {
        this(ScreenLockMode.VERIFY, Boolean.FALSE, null);
    }

    public ScreenLockFragment(ScreenLockMode mode, Boolean closable, Function0 callback) {
        this.mode = mode;
        this.closable = closable;
        this.callback = callback;
    }

    /** SHA-256 of the code as lower-case hex: only this is stored, never the code itself. */
    public static String hashPasscode(String code) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(code.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        setCancelable(Boolean.TRUE.equals(closable));
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ScreenLockFragmentBinding) CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.screen_lock_fragment, container, false, "inflate(...)");
        // Close is 0, the 0 key 1, erase 2 and the keys 1 to 9 are 3 to 11.
        binding.iconFirst.setVisibility(Boolean.TRUE.equals(closable) ? View.VISIBLE : View.GONE);
        binding.iconFirst.setOnClickListener(new KeypadClickListener(this, 0));
        binding.cardA.setOnClickListener(new KeypadClickListener(this, 1));
        binding.heroCard.setOnClickListener(new KeypadClickListener(this, 2));
        View[] digits = {binding.cardB, binding.cardC, binding.cardD, binding.cardE, binding.cardF,
                binding.cardG, binding.cardH, binding.cardI, binding.cardJ};
        for (int i = 0; i < digits.length; i++) {
            digits[i].setOnClickListener(new KeypadClickListener(this, i + 3));
        }
        if (mode == ScreenLockMode.SETUP) {
            binding.titleText.setText(p(R.string.DRAWER_SCREEN_LOCK_NEW_PASSCODE_STEP_ENTER));
        }
        return binding.e;
    }

    @Override
    public final void P(View view) {
        getViewModel().enteredCode.observe(s(), new y0_2(8, new ViewDispatcher(this, 8)));
        // VERIFY compares with the stored hash: observing keeps it loaded.
        getViewModel().passcodeParameter.observe(s(), parameter -> { });
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public final PasscodeSetupViewModel getViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(PasscodeSetupViewModel.class);
    }

    public final ScreenLockFragmentBinding getBinding() {
        return binding;
    }

    /** Records when the lock was last passed; MainActivity shows it again once the chosen frequency has gone by. */
    public final void saveScreenLockExecDate() {
        V().getSharedPreferences("SubXSharedPreferences", Context.MODE_PRIVATE).edit()
                .putLong("screen_lock_exec_date", Calendar.getInstance().getTimeInMillis())
                .apply();
    }
}
